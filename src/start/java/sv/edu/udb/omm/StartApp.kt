/*
 * The app's start here, where Robolectric stands in for the device: starts the launcher activity
 * that the manifest names, as a device does, runs the main looper and prints the screen it reaches
 * (activity, title, visible texts, a calendar's date, open dialog, an intent for another app). Each
 * line on standard input then acts on the screen as a user would:
 *   type <id> <text>   writes into a field        tap <id or text>   taps a view
 *   up                 taps the toolbar's button  back               presses back
 *   wait <ms>          lets time pass
 */
package sv.edu.udb.omm

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper.getMainLooper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CalendarView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import sv.edu.udb.omm.stubs.WebServiceStub
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess

@RunWith(RobolectricTestRunner::class)
class StartApp {
    /**
     * The activities started so far, oldest first; the last one is on screen.
     */
    private val task = ArrayList<ActivityController<out Activity>>()
    private val top get() = task.last().get()

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // What the device does at the app's start: it creates the providers the manifest declares.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
        // The manifest must name a launcher activity, or this throws before anything runs.
        launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        settle()
        print()
        for (line in generateSequence(::readLine)) {
            // Two empty strings pad short lines so there are always three parts: "up" gives ("up",
            // "", ""). With limit 3 the text after the id keeps its spaces, and "tap" joins target
            // and text again.
            val (command, target, text) = (line.trim().split(" ", limit = 3) + listOf("", "")).take(3)
            println("> $line")
            when (command) {
                "type" -> (find(target) as EditText).setText(text)
                "tap" -> clickable(find("$target $text".trim())).performClick()
                "up" -> top.findViewById<Toolbar>(R.id.toolbar).children().first { it is ImageButton }.performClick()
                "back" -> listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { top.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
                "wait" -> shadowOf(getMainLooper()).idleFor(Duration.ofMillis(target.toLong()))
                else -> println("? type, tap, up, back, wait")
            }
            settle()
            print()
        }
    }

    private fun launch(intent: android.content.Intent) {
        // Another app's screen, such as a browser's: shown as the intent the device hands on.
        if (intent.component == null) return println("== (otra app) ${intent.action} ${intent.dataString}")
        // Only an explicit intent reaches here; its class is built in this process by name.
        val activity = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        task += Robolectric.buildActivity(activity, intent).setup()
    }

    /**
     * Runs the main looper for a while in real time, so timers and network answers arrive, draws
     * frames as a screen does (animations such as the drawer's advance when drawn), and follows the
     * activities started and finished.
     */
    private fun settle() {
        // Each round sleeps 50 ms of real time and advances the looper 60 ms. Twelve rounds give
        // other threads about 600 ms to post their results.
        repeat(12) {
            Thread.sleep(50)
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(60))
            // A view not yet laid out has zero size, and createBitmap throws for that.
            top.window.decorView.run { if (width > 0 && height > 0) draw(Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))) }
            // Only one started activity is taken per round; a second waits for the next round.
            shadowOf(top).nextStartedActivity?.let { launch(it) }
            // filter copies the list first, so removing from task inside forEach leaves the
            // iteration intact.
            task.filter { it.get().isFinishing }.forEach { it.pause().stop().destroy(); task.remove(it) }
            // With no activity left, top would throw on the empty list.
            if (task.isEmpty()) { println("== (la app se cerró)"); exitProcess(0) }
        }
    }

    /**
     * Depth first, parents before children, so later views are drawn over earlier ones.
     */
    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.children()?.flatMap(::views) ?: emptyList())

    private fun ViewGroup.children() = (0 until childCount).map(::getChildAt)

    /**
     * A view with no id, a negative id, or an id with no resource name gets "".
     */
    private fun idName(view: View) =
        if (view.id == View.NO_ID || view.id < 0) "" else runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("")

    /** The last match is the one drawn on top, such as an open drawer's item over the screen's. */
    private fun find(target: String): View = views(top.window.decorView).lastOrNull {
        // A match can be an id name, a text or a content description, and only shown views count.
        it.isShown && (idName(it) == target || (it as? TextView)?.text?.toString() == target || it.contentDescription?.toString() == target)
    } ?: error("No hay \"$target\" en la pantalla")

    /**
     * Climbs to the nearest clickable ancestor, such as the row around a text. It stops at the
     * root, whose parent is not a View.
     */
    private fun clickable(view: View): View = if (view.isClickable || view.parent !is View) view else clickable(view.parent as View)

    private fun print() {
        println("== ${top.javaClass.simpleName}" + ((top as? androidx.appcompat.app.AppCompatActivity)?.supportActionBar?.title?.let { ": $it" } ?: ""))
        // Only the most recent dialog is listed, and only while it shows.
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        for (view in views(top.window.decorView) + (dialog?.window?.decorView?.let(::views) ?: emptyList())) {
            if (!view.isShown) continue
            val id = idName(view).let { if (it.isEmpty()) "" else "  #$it" }
            // CalendarView, EditText and Button come before TextView; EditText and Button are
            // TextViews and would otherwise print as plain text.
            when (view) {
                is CalendarView -> println("  [${java.text.SimpleDateFormat("yyyy-MM-dd").format(view.date)}]$id")
                is EditText -> println("  [${view.hint}] \"${view.text}\"$id")
                is Button -> println("  (${view.text})$id")
                is TextView -> if (view.text.isNotBlank()) println("  ${view.text}$id")
                is ImageView -> if (id.isNotEmpty() || view.contentDescription != null) {
                    val size = view.drawable?.takeIf { it.intrinsicWidth > 0 }?.let { " ${it.intrinsicWidth}x${it.intrinsicHeight}" } ?: ""
                    println("  <${view.contentDescription ?: "imagen"}$size>$id")
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false")
            // The web service's stand-in, with its sample data, unless omm.baseUrl names a server.
            if (System.getProperty("omm.baseUrl") == null) {
                val service = WebServiceStub(File("stubs/omm-data.json"))
                service.start()
                System.setProperty("omm.baseUrl", service.baseUrl)
                println("Servicio web (stand-in): ${service.baseUrl}")
            }
            val result = JUnitCore.runClasses(StartApp::class.java)
            result.failures.forEach { println(it.trace) }
            // The exit code is 0 only when the run succeeded.
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
