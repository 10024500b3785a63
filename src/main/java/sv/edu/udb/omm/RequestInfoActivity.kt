/*
 * Collects the user's email and name and stores them in the Firestore "Users" collection. After
 * the write succeeds, both values are saved in shared preferences and MainActivity opens. This
 * screen finishes so it leaves the back stack. SplashActivity reads that saved email to decide
 * whether this screen is needed again. A non-cancelable progress dialog covers the screen while
 * the write is pending.
 */
package sv.edu.udb.omm

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.android.synthetic.main.activity_request_info.*
import sv.edu.udb.omm.util.Utils

class RequestInfoActivity : AppCompatActivity() {

    private lateinit var db: FirebaseFirestore
    /**
     * Created in onCreate, shown while the Firestore write runs and hidden when either listener
     * fires.
     */
    var dlg: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_request_info)
        dlg = ProgressDialog(this)
        dlg?.setMessage("Cargando...")
        dlg?.setCancelable(false)
        db = FirebaseFirestore.getInstance()
        btnEnter.setOnClickListener {
            try {
                // isEmpty rejects only empty fields, so text made only of spaces still passes.
                if (edtEmail.text.isEmpty() || edtName.text.isEmpty()) {
                    Snackbar.make(lytRequestInfo, "Por favor ingrese los datos", Snackbar.LENGTH_LONG).show()
                } else writeNewUser(edtEmail.text.toString(), edtName.text.toString())
            }catch (e : Exception) { Log.e(TAG, e.message)}
        }
    }

    private fun writeNewUser(email: String, name: String) {
        // The keys become field names, and add() stores the map as a new document under a
        // generated id.
        val user = hashMapOf("Email" to email,"Name" to name)
        dlg?.show()
        db.collection("Users")
            .add(user)
            .addOnSuccessListener { documentReference ->
                Log.d(TAG, "DocumentSnapshot successfully written!")
                // Preferences are written only after Firestore confirms the write, so a failed
                // write leaves nothing saved and SplashActivity sends the user back here on the
                // next launch.
                Utils.getCustomPreference(this, getString(R.string.preference_file_key)).edit {
                    this.putString(Utils.KEY_EMAIL, email)
                    this.putString(Utils.KEY_NAME, name)
                }
                dlg?.hide()
                // Finished, so back from MainActivity leaves the app instead of returning here.
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
            .addOnFailureListener { e ->
                Log.w(TAG, "Error writing document", e)
                // The activity stays open on failure, so the user can press the button again.
                dlg?.hide()
                Snackbar.make(lytRequestInfo, "Error", Snackbar.LENGTH_LONG).show()
            }
    }

    companion object {
        /**
         * The constant TAG.
         */
        const val TAG = "TAG"
    }
}
