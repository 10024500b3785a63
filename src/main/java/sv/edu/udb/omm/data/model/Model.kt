/*
 * Holds immutable data classes for two kinds of result: each result wraps an ArrayList of items
 * with a row count, a status and a message.
 */
package sv.edu.udb.omm.data.model

import java.util.ArrayList

object Model {

    /**
     * Nothing here keeps rows equal to data.size.
     */
    data class DataResult(
        val data: ArrayList<Data>,
        val rows: Int,
        val status: String,
        val Message: String)

    /**
     * HORA_INI and HORA_FIN are typed Any, so readers must check their runtime type before use.
     */
    data class Data(
        val KEY: Int,
        val FECHA_INI: String,
        val FECHA_FIN: String,
        val HORA_INI: Any,
        val HORA_FIN: Any,
        val TIPO: String,
        val TITULO: String,
        val INFO: String,
        val LUGAR: String)

    data class Image(
        val KEY: Int,
        val TITULO: String,
        val EXTRACTO: String,
        val CONTENIDO: String,
        val PATH_S: String,
        val PATH_N: String,
        val FECHA: String,
        val ESTADO: String)
    data class ImageResult(
        val data: ArrayList<Image>,
        val rows: Int,
        val status: String,
        val message: String)
}
