/*
 * Plain data holder in which all six mutable fields, id included, are Strings kept without parsing
 * or validation.
 */
package sv.edu.udb.omm.data.model

data class Event(
    var id:String,
    var titulo:String,
    var descripcion:String,
    var fecha:String,
    var lugar:String,
    var imagen:String)
