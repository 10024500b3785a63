/*
 * Robolectric tests for the screens opened from the drawer menu, and for the snackbar and font
 * helpers. Before each test, TestService registers the provider and a fresh MainActivity is built.
 * open() selects a menu item and runs the main looper, so the navigation has finished before any
 * view is looked up.
 */
package sv.edu.udb.omm

import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.CalendarView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.R.id.snackbar_text
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sv.edu.udb.omm.util.Utils
import sv.edu.udb.omm.util.showSnackBar
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/** The screens the drawer opens that need no web service, and the helpers callers use. */
@RunWith(RobolectricTestRunner::class)
class DrawerScreensTest {
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        // Runs before the activity is built, as the device would create the provider at app start.
        TestService.setUp()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun open(item: Int) {
        // Acts like a tap on the drawer item. The following idle runs the posted navigation.
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
        shadowOf(getMainLooper()).idle()
    }

    @Test
    fun whatToFindListsTheEquipmentArrays() {
        open(R.id.whatToFindFragment)
        val list = activity.findViewById<RecyclerView>(R.id.rvWhatToFind)
        // Measuring and laying out at 100000 px tall makes the RecyclerView bind every row, not
        // only the ones a screen would fit. Without a layout pass it has no children.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 100000)
        val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.txvRVEqpName).text.toString() }
        assertEquals(activity.resources.getStringArray(R.array.equipment_names).toList(), names)
        // Index 2 checks that descriptions stay aligned with names. This needs at least three
        // equipment entries.
        assertEquals(activity.resources.getStringArray(R.array.equipment_descriptions)[2],
            list.getChildAt(2).findViewById<TextView>(R.id.txvRVEqpDescription).text.toString())
    }

    @Test
    fun calendarShowsTheDayTwoDaysFromToday() {
        open(R.id.calendarFragment)
        val date = activity.findViewById<CalendarView>(R.id.clnSchedule).date
        // The calendar date is in epoch milliseconds. Converting it in the system zone compares
        // whole days, so a date two days from today matches whatever the hour.
        assertEquals(LocalDate.now().plusDays(2), Instant.ofEpochMilli(date).atZone(ZoneId.systemDefault()).toLocalDate())
    }

    @Test
    fun eachSocialIconOpensItsAddress() {
        open(R.id.socialMediaFragment)
        mapOf(
            R.id.imgFacebook to "https://www.facebook.com/exampleorg",
            R.id.imgYoutube to "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID?view_as=subscriber",
            R.id.imgInstagram to "https://www.instagram.com/exampleorg/",
            R.id.imgTwitter to "https://twitter.com/exampleorg",
            R.id.imgWebsite to "http://org.example/public/"
        ).forEach { (icon, address) ->
            activity.findViewById<ImageView>(icon).performClick()
            // Each click starts one activity, and reading nextStartedActivity consumes it, so
            // every icon is checked against its own intent.
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(address, intent.dataString)
        }
    }

    @Test
    fun showSnackBarShowsItsMessage() {
        // Any view inside the activity works as the anchor. The idle lets the snackbar's show step
        // run.
        activity.findViewById<View>(R.id.my_nav_host_fragment).showSnackBar("Hola", Snackbar.LENGTH_INDEFINITE)
        shadowOf(getMainLooper()).idle()
        val text = activity.findViewById<TextView>(snackbar_text)
        assertEquals("Hola", text.text.toString())
    }

    @Test
    fun fontAwesomeSolidComesFromItsAssetOnce() {
        val font = Utils.getFontAwesomeSolid(activity)
        assertNotNull(font)
        // Getting the same instance from the activity and from the application context shows that
        // the typeface is cached, not loaded on each call.
        assertSame(font, Utils.getFontAwesomeSolid(activity.applicationContext))
    }
}
