/*
 * Shows a full-screen splash, then chooses the next screen after 500 ms. If no email is saved, or
 * the saved email is empty, RequestInfoActivity opens. Otherwise MainActivity opens. The splash
 * finishes afterward, so Back never returns to it.
 */
package sv.edu.udb.omm

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import sv.edu.udb.omm.util.Utils

class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature must run before setContentView, which is why this call comes first.
        makeFullScreen()
        setContentView(R.layout.activity_splash)
        Handler().postDelayed({
            val preferences =  Utils.getCustomPreference(this@SplashActivity, getString(R.string.preference_file_key))
            Log.d(RequestInfoActivity.TAG,preferences.getString(Utils.KEY_EMAIL, ""))
            // The email check uses the same preference file and key that RequestInfoActivity
            // writes after a successful sign-up.
            if (preferences.getString(Utils.KEY_EMAIL, "").equals("")) startActivity(Intent(this, RequestInfoActivity::class.java))
            else startActivity(Intent(this, MainActivity::class.java))
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            // Finishing removes the splash from the back stack, so Back from the next screen does
            // not return here.
            finish()
        }, 500L)
    }

    private fun makeFullScreen() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        supportActionBar?.hide()
    }
}
