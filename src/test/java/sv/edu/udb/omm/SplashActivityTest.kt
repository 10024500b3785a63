/*
 * Checks where the splash screen leads. Nothing starts when the splash is created. After 500 ms of
 * looper time the splash is finishing and has started the registration screen, or the main screen
 * if an email is saved in preferences.
 */
package sv.edu.udb.omm

import android.content.Context
import android.os.Looper.getMainLooper
import androidx.core.content.edit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private fun screenAfterSplash(): String? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertNull(shadowOf(splash).nextStartedActivity)
        // idleFor moves the looper's clock forward, so the delayed start runs without any real
        // waiting.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity.component?.className
    }

    @Test
    fun freshInstallOpensRegistrationAfterHalfASecond() {
        assertEquals(RequestInfoActivity::class.java.name, screenAfterSplash())
    }

    @Test
    fun savedEmailOpensMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.getString(R.string.preference_file_key), Context.MODE_PRIVATE)
            .edit { putString("email", "ana@example.com") }
        assertEquals(MainActivity::class.java.name, screenAfterSplash())
    }
}
