/*
 * Plain data holder, not a Room entity, that pairs a name and description with an integer imageId.
 */
package sv.edu.udb.omm.data.model

data class Equipment(
    var name:String,
    var description:String,
    var imageId:Int)
