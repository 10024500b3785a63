/*
 * Carries the String "Bild" argument for the image screen, stored in a Bundle under the same key.
 * fromBundle throws IllegalArgumentException both when the key is absent and when it is present
 * but holds null.
 */
package sv.edu.udb.omm.galery

import android.os.Bundle

import androidx.navigation.NavArgs

data class ImageFragmentArgs(
  val Bild: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("Bild", this.Bild)
    return result
  }

  companion object {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun fromBundle(bundle: Bundle): ImageFragmentArgs {
      bundle.setClassLoader(ImageFragmentArgs::class.java.classLoader)
      val __Bild : String?
      if (bundle.containsKey("Bild")) {
        __Bild = bundle.getString("Bild")
        // A key that is present but holds null passes containsKey, so it needs this separate
        // check.
        if (__Bild == null) {
          throw IllegalArgumentException("Argument \"Bild\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"Bild\" is missing and does not have an android:defaultValue")
      }
      return ImageFragmentArgs(__Bild)
    }
  }
}
