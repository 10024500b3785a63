/*
 * Builds the navigation directions from the macro screen to the image screen, passing one String
 * argument under the key "Bild".
 */
package sv.edu.udb.omm.galery

import android.os.Bundle
import androidx.navigation.NavDirections
import sv.edu.udb.omm.R

class MacroFragmentDirections private constructor() {
    private data class ActionMacroFragmentToImageFragment(
        val Bild: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_macroFragment_to_imageFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // Unlike the Int used on the way into this screen, this value is a String, so the
            // receiving side needs getString.
            result.putString("Bild", this.Bild)
            return result
        }
    }

    companion object {
        fun actionMacroFragmentToImageFragment(Bild: String): NavDirections =
                ActionMacroFragmentToImageFragment(Bild)
    }
}
