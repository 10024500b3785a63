/*
 * Robolectric tests for MainActivity: the welcome snackbar built from saved preferences, the
 * logging of database rows from a background thread, and navigation from both the drawer and the
 * home buttons. start() registers the provider, builds the activity and drains the main looper so
 * that the first navigation and posted work are done. destination() returns the NavController's
 * current destination id for comparison with graph ids.
 */
package sv.edu.udb.omm

import android.content.Context
import android.os.Looper.getMainLooper
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.navigation.findNavController
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import sv.edu.udb.omm.data.source.BildDatabank

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun start(): AppCompatActivity {
        TestService.setUp()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(getMainLooper()).idle()
        return activity
    }

    private fun AppCompatActivity.destination() = findNavController(R.id.my_nav_host_fragment).currentDestination?.id

    @Test
    fun greetsTheSavedName() {
        // The name is saved before start(), so it is already in place when the activity reads it.
        app.getSharedPreferences(app.getString(R.string.preference_file_key), Context.MODE_PRIVATE)
            .edit { putString("name", "Ana") }
        val activity = start()
        // A previous test's Snackbar may still be the current one: it leaves first, as on a device.
        TestService.waitUntil { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals("Bienvenido Ana", activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
    }

    @Test
    fun logsEveryBildRowOffTheMainThread() {
        val db = BildDatabank.getDatabase(app).openHelper.writableDatabase
        // Emptying the table first makes the expected rows exact, because any leftover row would
        // also be logged and break the equality.
        db.execSQL("DELETE FROM Bild")
        for (key in 1..2) db.execSQL("INSERT INTO Bild (KEY, TITULO, PATH_S, PATH_N) VALUES (?, ?, ?, ?)", arrayOf(key, "Foto $key", "s$key.png", "n$key.png"))
        start()

        val expected = listOf("Bild(KEY=1, TITULO=Foto 1, PATH_S=s1.png, PATH_N=n1.png)", "Bild(KEY=2, TITULO=Foto 2, PATH_S=s2.png, PATH_N=n2.png)")
        // The rows are logged off the main thread, so the test polls the log for up to five
        // seconds and stops as soon as the second row appears. This relies on rows being logged in
        // key order.
        val deadline = System.currentTimeMillis() + 5000
        while (ShadowLog.getLogsForTag(MainActivity.TAG).none { it.msg == expected[1] } && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // Filtering on the "Bild(" prefix ignores any other message logged under the same tag.
        val rows = ShadowLog.getLogsForTag(MainActivity.TAG).map { it.msg }.filter { it.startsWith("Bild(") }
        assertEquals(expected, rows)
    }

    @Test
    fun drawerOpensItsScreenAndUpReturnsHome() {
        val activity = start()
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.calendarFragment, 0)
        shadowOf(getMainLooper()).idle()
        assertEquals(R.id.calendarFragment, activity.destination())

        activity.onSupportNavigateUp()
        shadowOf(getMainLooper()).idle()
        assertEquals(R.id.homeFragment, activity.destination())
    }

    @Test
    fun eachHomeEntryReachesItsScreen() {
        val activity = start()
        mapOf(
            R.id.btnSchedule to R.id.scheduleFragment, R.id.btnGalery to R.id.galeryFragment,
            R.id.btnSocialMedia to R.id.socialMediaFragment, R.id.btnEvents to R.id.eventsFragment,
            R.id.btnAbout to R.id.about_dest, R.id.btnWhatToFind to R.id.whatToFindFragment
        ).forEach { (button, destination) ->
            activity.findViewById<Button>(button).performClick()
            shadowOf(getMainLooper()).idle()
            assertEquals(destination, activity.destination())
            // Going back after each button returns to home, so the next button is tapped from the
            // screen that shows it.
            activity.onBackPressed()
            shadowOf(getMainLooper()).idle()
            assertEquals(R.id.homeFragment, activity.destination())
        }
    }
}
