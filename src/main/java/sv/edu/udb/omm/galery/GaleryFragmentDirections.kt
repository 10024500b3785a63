/*
 * Factory for the three navigation actions out of the gallery screen. Each private data class
 * pairs one action id with an Int "Bild" argument in its Bundle. Because they are data classes,
 * two directions of the same kind with equal Bild compare equal.
 */
package sv.edu.udb.omm.galery

import android.os.Bundle

import androidx.navigation.NavDirections

import sv.edu.udb.omm.R

class GaleryFragmentDirections private constructor() {
  private data class ActionGaleryFragmentToMacroFragment(
    val Bild: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_galeryFragment_to_macroFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("Bild", this.Bild)
      return result
    }
  }

  private data class ActionGaleryFragmentToMicroFragment(
    val Bild: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_galeryFragment_to_microFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("Bild", this.Bild)
      return result
    }
  }

  private data class ActionGaleryFragmentToFeaturedFragment(
    val Bild: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_galeryFragment_to_featuredFragment

    /**
     * FeaturedFragmentArgs.fromBundle reads this value back with getInt under "Bild"; a different
     * key would make that reader throw as missing.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("Bild", this.Bild)
      return result
    }
  }

  companion object {
    fun actionGaleryFragmentToMacroFragment(Bild: Int): NavDirections =
        ActionGaleryFragmentToMacroFragment(Bild)

    fun actionGaleryFragmentToMicroFragment(Bild: Int): NavDirections =
        ActionGaleryFragmentToMicroFragment(Bild)

    fun actionGaleryFragmentToFeaturedFragment(Bild: Int): NavDirections =
        ActionGaleryFragmentToFeaturedFragment(Bild)
  }
}
