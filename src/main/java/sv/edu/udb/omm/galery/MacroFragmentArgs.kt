/*
 * Reads and writes the macro screen's single required Int argument, stored under the key "Bild",
 * to and from a Bundle.
 */
package sv.edu.udb.omm.galery

import android.os.Bundle
import androidx.navigation.NavArgs

data class MacroFragmentArgs(
    val Bild: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("Bild", this.Bild)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MacroFragmentArgs {
            bundle.classLoader = MacroFragmentArgs::class.java.classLoader
            val __Bild : Int
            // A missing key throws here instead of silently yielding the 0 that getInt would
            // return.
            if (bundle.containsKey("Bild")) {
                __Bild = bundle.getInt("Bild")
            } else {
                throw IllegalArgumentException("Required argument \"Bild\" is missing and does not have an android:defaultValue")
            }
            return MacroFragmentArgs(__Bild)
        }
    }
}
