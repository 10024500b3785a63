/*
 * Tests for the screens that load data from the local web server set up by TestService, each
 * reached from the home buttons. tap() clicks and then drains the looper once. rows() waits until
 * the screen's progress bar is no longer visible, lays the list out tall enough to bind every row,
 * and collects each row's TextView texts. screen() returns the fragment the nav host shows.
 */
package sv.edu.udb.omm

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import sv.edu.udb.omm.TestService.today
import sv.edu.udb.omm.TestService.waitUntil
import uk.co.senab.photoview.PhotoView

/** The screens that show the web service's data, reached from the home screen as a user does. */
@RunWith(RobolectricTestRunner::class)
class WebScreensTest {
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        TestService.setUp()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun tap(id: Int) {
        activity.findViewById<View>(id).performClick()
        // Even with a condition that is already true, waitUntil runs one 20 ms looper step and one
        // sleep, because the loop body runs before the check.
        waitUntil { true }
    }

    private fun screen(): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment).childFragmentManager.fragments.last()

    /** Waits for the list's rows and gives each row's texts. */
    private fun rows(list: Int, spinner: Int): List<List<String>> {
        val recycler = activity.findViewById<RecyclerView>(list)
        waitUntil { activity.findViewById<ProgressBar>(spinner).visibility != View.VISIBLE }
        // Requiring INVISIBLE rather than GONE fixes how the screen must hide the spinner. The
        // wait itself would also end on GONE, or at its five-second deadline.
        assertEquals(View.INVISIBLE, activity.findViewById<ProgressBar>(spinner).visibility)
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1000, 100000)
        return (0 until recycler.childCount).map { row ->
            val texts = ArrayList<String>()
            fun collect(view: View) {
                // Depth-first collection keeps the texts in layout order, which the tests compare
                // position by position.
                if (view is TextView) texts += view.text.toString()
                if (view is android.view.ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
            }
            collect(recycler.getChildAt(row))
            texts
        }
    }

    @Test
    fun eventsShowUpTo20CelesteEventsFromTodayToThreeMonthsByDate() {
        tap(R.id.btnEvents)
        val rows = rows(R.id.recyclerView2, R.id.progressbar)
        // TestService writes 22 celeste events: key k falls on today plus 23 minus k. It also
        // writes one the day before today and one just past three months. Keeping 20 sorted by
        // date gives key 22 (today + 1) first and key 3 (today + 20) last.
        assertEquals(20, rows.size)
        assertEquals(listOf("celeste 22", today.plusDays(1).toString(), "Lugar 22", "Info 22"), rows.first())
        assertEquals("celeste 3", rows.last()[0])
    }

    @Test
    fun scheduleShowsTheObservatoryEventsInTheWindow() {
        tap(R.id.btnSchedule)
        // Only key 40, at today plus five days, is in the window. Key 41 falls four months out.
        assertEquals(listOf(listOf("observatorio 40", today.plusDays(5).toString(), "Lugar 40", "Info 40")),
            rows(R.id.rvFrmSchedule, R.id.prgEventsList))
    }

    @Test
    fun eachGalleryGridShowsItsTagAndATapOpensTheImage() {
        tap(R.id.btnGalery)
        for ((views, titles) in listOf(
            Triple(R.id.imgFeatured, R.id.recyclerViewFeatured, R.id.prgFeatured) to listOf("Imagen 1", "Imagen 2"),
            Triple(R.id.imgMacro, R.id.recyclerViewMacro, R.id.prgMacro) to listOf("Imagen 3"),
            Triple(R.id.imgMicro, R.id.recyclerViewMicro, R.id.prgMicro) to listOf("Imagen 4")
        )) {
            val (image, grid, spinner) = views
            tap(image)
            // In the written data, keys 1 and 2 have tag 3, key 3 has tag 2 and key 4 has tag 1,
            // which gives these three title lists.
            assertEquals(titles, rows(grid, spinner).map { it[0] })
            assertEquals(2, (activity.findViewById<RecyclerView>(grid).layoutManager as GridLayoutManager).spanCount)
            // Going back returns to the gallery, so the next image is tapped from there.
            activity.onBackPressed()
            waitUntil { true }
        }

        tap(R.id.imgMicro)
        rows(R.id.recyclerViewMicro, R.id.prgMicro)
        activity.findViewById<RecyclerView>(R.id.recyclerViewMicro).getChildAt(0).findViewById<ImageView>(R.id.rvImage).performClick()
        // Picasso delivers the bitmap asynchronously, so the test waits until the zoom view has a
        // drawable.
        waitUntil { activity.findViewById<PhotoView>(R.id.imgImageZoom2)?.drawable != null }
        // The argument is the full address of key 4's PATH_N: the base URL followed by
        // img/4-n.png.
        assertEquals(System.getProperty("omm.baseUrl") + "img/4-n.png", screen().requireArguments().getString("Bild"))
        assertNotNull(activity.findViewById<PhotoView>(R.id.imgImageZoom2).drawable)
    }

    @Test
    fun serviceDownHidesTheSpinnerAndLeavesTheListEmpty() = TestService.down {
        tap(R.id.btnEvents)
        assertEquals(emptyList<List<String>>(), rows(R.id.recyclerView2, R.id.progressbar))
        // When the request fails, the list gets no adapter. rows() then finds no children and
        // returns an empty list.
        assertNull(activity.findViewById<RecyclerView>(R.id.recyclerView2).adapter)
    }
}
