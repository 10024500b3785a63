/*
 * Builds the navigation directions from the image screen to the macro screen, packing one Int
 * argument into the Bundle.
 */
package sv.edu.udb.omm.galery

import android.os.Bundle
import androidx.navigation.NavDirections
import sv.edu.udb.omm.R

class ImageFragmentDirections private constructor() {
    private data class ActionImageFragmentToMacroFragment(
        val Bild: Int
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_imageFragment_to_macroFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // This key must match the "Bild" key that MacroFragmentArgs.fromBundle reads, or
            // reading the argument back throws.
            result.putInt("Bild", this.Bild)
            return result
        }
    }

    companion object {
        fun actionImageFragmentToMacroFragment(Bild: Int): NavDirections =
                ActionImageFragmentToMacroFragment(Bild)
    }
}
