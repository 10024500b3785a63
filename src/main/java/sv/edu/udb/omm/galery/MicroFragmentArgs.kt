/*
 * Reads and writes the micro screen's single required Int argument, kept under the key "Bild", to
 * and from a Bundle.
 */
package sv.edu.udb.omm.galery

import android.os.Bundle
import androidx.navigation.NavArgs

data class MicroFragmentArgs(
    val Bild: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("Bild", this.Bild)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MicroFragmentArgs {
            bundle.classLoader = MicroFragmentArgs::class.java.classLoader
            val __Bild : Int
            // The containsKey check is needed because getInt returns 0 for a missing key and would
            // hide its absence; this code throws instead.
            if (bundle.containsKey("Bild")) {
                __Bild = bundle.getInt("Bild")
            } else {
                throw IllegalArgumentException("Required argument \"Bild\" is missing and does not have an android:defaultValue")
            }
            return MicroFragmentArgs(__Bild)
        }
    }
}
