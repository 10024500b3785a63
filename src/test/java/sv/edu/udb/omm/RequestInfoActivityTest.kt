/*
 * Tests for the registration screen. enter() fills the email and name fields and taps the enter
 * button. Results are read from the snackbar, the saved preferences, the activity started, and the
 * messages logged under CollectionReference.TAG, one per stored document.
 */
package sv.edu.udb.omm

import android.content.Context
import android.os.Looper.getMainLooper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.google.firebase.firestore.CollectionReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class RequestInfoActivityTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own activity and its own
     * preferences handle.
     */
    private val activity = Robolectric.buildActivity(RequestInfoActivity::class.java).setup().get()
    private val preferences = activity.getSharedPreferences(activity.getString(R.string.preference_file_key), Context.MODE_PRIVATE)

    private fun enter(email: String, name: String) {
        activity.findViewById<EditText>(R.id.edtEmail).setText(email)
        // Lifts the 5000-character cap that SDK 35 puts on an EditText, so a name can outgrow the store's limit.
        activity.findViewById<EditText>(R.id.edtName).apply { filters = emptyArray() }.setText(name)
        activity.findViewById<Button>(R.id.btnEnter).performClick()
    }

    private fun snackbarText() = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    private fun stored() = ShadowLog.getLogsForTag(CollectionReference.TAG).map { it.msg }

    @Test
    fun emptyFieldAsksForTheData() {
        enter("ana@example.com", "")
        shadowOf(getMainLooper()).idle()
        assertEquals("Por favor ingrese los datos", snackbarText())
        assertTrue(stored().isEmpty())
        assertNull(preferences.getString("email", null))
    }

    @Test
    fun registeringStoresTheUserSavesItAndOpensTheMainScreen() {
        enter("ana@example.com", "Ana")
        // The progress dialog shows right after the tap, before the looper delivers the store's
        // answer.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        shadowOf(getMainLooper()).idle()

        // The document id is 20 word characters and the field order is not fixed, so the pattern
        // accepts both orders.
        assertTrue(stored().single().matches(Regex("Users/\\w{20} \\{(Email=ana@example.com, Name=Ana|Name=Ana, Email=ana@example.com)\\}")))
        assertEquals("ana@example.com", preferences.getString("email", null))
        assertEquals("Ana", preferences.getString("name", null))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun refusedWriteShowsErrorAndSavesNothing() {
        // A name of 1024 * 1024 characters makes the store refuse the write, so the failure path
        // runs. The checks below expect the dialog closed, "Error" shown, and nothing stored,
        // saved or started.
        enter("ana@example.com", "A".repeat(1024 * 1024))
        shadowOf(getMainLooper()).idle()

        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("Error", snackbarText())
        assertTrue(stored().isEmpty())
        assertNull(preferences.getString("email", null))
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
