/*
 * Builds the navigation action from the featured screen to the image screen, putting the String
 * "Bild" into its arguments Bundle. The private constructor leaves the companion factory as the
 * only entry point.
 */
package sv.edu.udb.omm.galery

import android.os.Bundle

import androidx.navigation.NavDirections

import sv.edu.udb.omm.R

class FeaturedFragmentDirections private constructor() {
  private data class ActionFeaturedFragmentToImageFragment(
    val Bild: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_featuredFragment_to_imageFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("Bild", this.Bild)
      return result
    }
  }

  companion object {
    fun actionFeaturedFragmentToImageFragment(Bild: String): NavDirections =
        ActionFeaturedFragmentToImageFragment(Bild)
  }
}
