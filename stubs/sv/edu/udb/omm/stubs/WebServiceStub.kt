/*
 * Stand-in for the app's web service (OMMService), which can't be reached here: a small HTTP server
 * on the JDK's HttpServer that answers OMMService's paths under /omm/public/, computing each answer
 * from the JSON data file it is given, {"eventos": [Model.Data...], "imagenes": [Model.Image with
 * its "TAG"...]}:
 *   eventos/json/{celeste|observatorio}/{cantidad}/{fechaInicio}/{fechaFin}: the events of that kind
 *     whose FECHA_INI falls from fechaInicio to fechaFin (yyyy-MM-dd), by date, at most cantidad;
 *   multimedia/tag/json/{idTipo}: the images with that tag, PATH_S and PATH_N made addresses of
 *     files on this server;
 *   any other path: that file, under the data file's folder (the placeholder images).
 * A malformed number or date answers 400. On its own: WebServiceStub <port> <data file>.
 */
package sv.edu.udb.omm.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.LocalDate
import java.time.format.DateTimeParseException

class WebServiceStub(private val dataFile: File, port: Int = 0) {
    private val data = dataFile.reader().use { JsonParser.parseReader(it).asJsonObject }
    private val server = HttpServer.create(InetSocketAddress(port), 0)

    val port: Int get() = server.address.port
    val baseUrl: String get() = "http://${InetAddress.getLoopbackAddress().hostAddress}:$port$PREFIX"

    init {
        server.createContext(PREFIX) { exchange ->
            val (status, body) = try {
                answer(exchange.requestURI.path.removePrefix(PREFIX).split("/"), "http://${exchange.requestHeaders.getFirst("Host")}$PREFIX")
            } catch (e: NumberFormatException) {
                400 to e.toString().toByteArray()
            } catch (e: DateTimeParseException) {
                400 to e.toString().toByteArray()
            }
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
    }

    fun start() = server.start()

    fun stop() = server.stop(0)

    private fun answer(path: List<String>, self: String): Pair<Int, ByteArray> = when {
        path.size == 6 && path[0] == "eventos" && path[1] == "json" && path[2] in listOf("celeste", "observatorio") -> {
            val cantidad = path[3].toInt()
            val dates = LocalDate.parse(path[4])..LocalDate.parse(path[5])
            val events = list("eventos")
                .filter { it["TIPO"].asString == path[2] && LocalDate.parse(it["FECHA_INI"].asString) in dates }
                .sortedBy { it["FECHA_INI"].asString }
                .take(cantidad.coerceAtLeast(0))
            200 to result(events, "Message")
        }
        path.size == 4 && path.subList(0, 3) == listOf("multimedia", "tag", "json") -> {
            val tag = path[3].toInt()
            val images = list("imagenes").filter { it["TAG"].asInt == tag }.map { image ->
                image.deepCopy().apply { for (key in listOf("PATH_S", "PATH_N")) addProperty(key, self + get(key).asString) }
            }
            200 to result(images, "message")
        }
        else -> File(dataFile.absoluteFile.parentFile, path.joinToString("/")).takeIf { it.isFile }
            ?.let { 200 to it.readBytes() } ?: (404 to "No encontrado".toByteArray())
    }

    private fun list(name: String): List<JsonObject> = data.getAsJsonArray(name).map(JsonElement::getAsJsonObject)

    private fun result(rows: List<JsonObject>, messageKey: String): ByteArray = JsonObject().apply {
        add("data", JsonArray().apply { rows.forEach(::add) })
        addProperty("rows", rows.size)
        addProperty("status", "ok")
        addProperty(messageKey, "")
    }.toString().toByteArray()

    companion object {
        private const val PREFIX = "/omm/public/"

        @JvmStatic
        fun main(args: Array<String>) {
            val stub = WebServiceStub(File(args[1]), args[0].toInt())
            stub.start()
            println("Servicio en ${stub.baseUrl}")
        }
    }
}
