/*
 * Carries the navigation argument "Bild" as an Int, written to and read from a Bundle under that
 * same key. fromBundle throws IllegalArgumentException when the key is absent, since the argument
 * has no default value.
 */
package sv.edu.udb.omm.galery

import android.os.Bundle

import androidx.navigation.NavArgs

data class FeaturedFragmentArgs(
  val Bild: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("Bild", this.Bild)
    return result
  }

  companion object {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun fromBundle(bundle: Bundle): FeaturedFragmentArgs {
      bundle.setClassLoader(FeaturedFragmentArgs::class.java.classLoader)
      val __Bild : Int
      if (bundle.containsKey("Bild")) {
        __Bild = bundle.getInt("Bild")
      } else {
        throw IllegalArgumentException("Required argument \"Bild\" is missing and does not have an android:defaultValue")
      }
      return FeaturedFragmentArgs(__Bild)
    }
  }
}
