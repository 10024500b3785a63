/*
 * Hosts the app's navigation. onCreate wires the toolbar, drawer and NavController, greets the
 * user by the saved name, and reads items from BildDatabank on a background coroutine to log them.
 * onSupportNavigateUp relies on the AppBarConfiguration that onCreate stores in abc. Each
 * lifecycle method catches and logs any exception instead of letting it end the activity.
 */
package sv.edu.udb.omm

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.snackbar.Snackbar
import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import sv.edu.udb.omm.data.source.BildDatabank
import sv.edu.udb.omm.util.Utils

class MainActivity : AppCompatActivity() {

    /**
     * Set in onCreate and read in onSupportNavigateUp, so it must be built before any up
     * navigation happens.
     */
    private lateinit var abc: AppBarConfiguration

    companion object {
        const val TAG = "TAG_MainAct"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(toolbar)
        supportActionBar?.setLogo(R.drawable.ic_toolbar)

        try {
            lytMain.setStatusBarBackground(R.color.colorPrimaryDark)
            val navController = findNavController(R.id.my_nav_host_fragment)
            // homeFragment and about_dest are top-level, so on those screens the toolbar shows the
            // drawer icon instead of a back arrow.
            abc = AppBarConfiguration.Builder(R.id.homeFragment, R.id.about_dest).setDrawerLayout(lytMain).build()
            setupActionBarWithNavController(navController, abc)
            nav_view.setupWithNavController(navController)
            // The bundle is null only on a fresh start, so the greeting is not repeated after a
            // rotation or other recreation.
            if (savedInstanceState == null) {
                // The name comes from the preferences RequestInfoActivity writes, and "" is shown
                // if none is stored.
                Snackbar.make(
                    lytMain,
                    "Bienvenido ${Utils.getCustomPreference(this, getString(R.string.preference_file_key)).getString(Utils.KEY_NAME, "")}",
                    Snackbar.LENGTH_SHORT
                ).show()
            }
            val mydb = BildDatabank.getDatabase(applicationContext)
            Log.d(TAG,mydb.toString())
            // The DAO runs off the main thread, and its results are only logged.
            GlobalScope.launch {
                mydb.bildDao().getBilder()
                val bilder = mydb.bildDao().getBilder()
                Log.d(TAG,bilder.toString())
                for (b in bilder){
                    println(b.toString())
                    Log.d(TAG,b.toString())
                }
            }
        } catch (e : Exception) { Log.e(TAG, e.message) }
    }

    override fun onBackPressed() {
        try {
            super.onBackPressed()
            Log.d(TAG,"onBackPressed")
        }
        catch (e : Exception) { Log.e(TAG, e.message) }
    }

    override fun onNavigateUp(): Boolean {
        try {
            Log.d(TAG,"onNavigateUp")
            return super.onNavigateUp()
        }
        catch (e : Exception) {
            Log.e(TAG, e.message)
            return false
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        try {
            Log.d(TAG,"onSupportNavigateUp")
            val navController = findNavController(R.id.my_nav_host_fragment)
            // navigateUp pops the back stack or opens the drawer on a top-level screen, and the
            // superclass handles anything it does not.
            return navController.navigateUp(abc) || super.onSupportNavigateUp()
        }
        catch (e : Exception) {
            Log.e(TAG, e.message)
            return false
        }
    }
}
