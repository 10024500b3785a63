package sv.edu.udb.omm

import android.os.Looper.getMainLooper
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import sv.edu.udb.omm.stubs.WebServiceStub
import java.io.File
import java.nio.file.Files
import java.time.Duration
import java.time.LocalDate

/**
 * The web service's stand-in with data written here, dates relative to today. WebAccess builds its
 * client once, so one server serves every test; [down] stops it for a while on the same port.
 */
object TestService {
    /**
     * Fixed once, so the data and the assertions share one day even when a run passes midnight.
     */
    val today: LocalDate = LocalDate.now()
    private val dataFile = File(Files.createTempDirectory("omm").toFile(), "data.json")
    /**
     * Port 0 takes any free port. down() restarts on the same port, so the base URL set below
     * stays valid.
     */
    private var server = WebServiceStub(write(), 0).apply { start() }

    init {
        System.setProperty("omm.baseUrl", server.baseUrl)
    }

    /** Does the host's part once per test: the device creates the providers the manifest declares. */
    fun setUp() {
        Robolectric.setupContentProvider(PicassoProvider::class.java, "sv.edu.udb.omm.com.squareup.picasso")
    }

    fun down(block: () -> Unit) {
        val port = server.port
        server.stop()
        // finally restarts the server even when the block fails.
        try { block() } finally { server = WebServiceStub(dataFile, port).apply { start() } }
    }

    private fun write(): File {
        fun event(key: Int, kind: String, day: LocalDate) =
            """{"KEY": $key, "FECHA_INI": "$day", "FECHA_FIN": "$day", "HORA_INI": "18:00", "HORA_FIN": "20:00", "TIPO": "$kind", "TITULO": "$kind $key", "INFO": "Info $key", "LUGAR": "Lugar $key"}"""
        fun image(key: Int, tag: Int) =
            """{"KEY": $key, "TAG": $tag, "TITULO": "Imagen $key", "EXTRACTO": "Extracto $key", "CONTENIDO": "", "PATH_S": "img/$key.png", "PATH_N": "img/$key-n.png", "FECHA": "$today", "ESTADO": "A"}"""
        // 22 celeste events in the window, in reverse order, and some on either side of it.
        val events = (1..22).map { event(it, "celeste", today.plusDays(23L - it)) } +
            event(30, "celeste", today.minusDays(1)) + event(31, "celeste", today.plusMonths(3).plusDays(1)) +
            event(40, "observatorio", today.plusDays(5)) + event(41, "observatorio", today.plusMonths(4))
        // Tag 3 has images 1 and 2; tags 2 and 1 have one image each.
        val images = listOf(image(1, 3), image(2, 3), image(3, 2), image(4, 1))
        dataFile.writeText("""{"eventos": [${events.joinToString()}], "imagenes": [${images.joinToString()}]}""")
        // Each key gets "$key.png" and "$key-n.png", copies of one image. copyTo throws if a file
        // already exists; the new temporary folder has none.
        for (key in 1..4) for (name in listOf("$key", "$key-n")) File("stubs/img/luna_n.png").copyTo(File(dataFile.parentFile, "img/$name.png"))
        return dataFile
    }

    /**
     * Runs the main looper until [done] holds, while the server answers on its own thread. Time passes
     * on the clock too, as on a device, so delayed messages run (Picasso batches its results).
     */
    fun waitUntil(done: () -> Boolean) {
        // done is checked after each step, so at least one 20 ms step always runs. At the deadline
        // it returns without failing, and the caller's assertions decide.
        val deadline = System.currentTimeMillis() + 5000
        do {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        } while (!done() && System.currentTimeMillis() < deadline)
    }
}
