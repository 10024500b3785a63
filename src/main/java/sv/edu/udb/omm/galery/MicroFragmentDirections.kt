/*
 * Builds the navigation directions from the micro screen to the image screen, carrying one String
 * argument under the key "Bild".
 */
package sv.edu.udb.omm.galery

import android.os.Bundle
import androidx.navigation.NavDirections
import sv.edu.udb.omm.R

/**
 * The private constructor leaves the companion factory as the only way to obtain these directions.
 */
class MicroFragmentDirections private constructor() {
    private data class ActionMicroFragmentToImageFragment(
        val Bild: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_microFragment_to_imageFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("Bild", this.Bild)
            return result
        }
    }

    companion object {
        fun actionMicroFragmentToImageFragment(Bild: String): NavDirections =
                ActionMicroFragmentToImageFragment(Bild)
    }
}
