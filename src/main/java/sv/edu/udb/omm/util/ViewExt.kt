/*
 * Lets any view show a message bar anchored to itself.
 */
package sv.edu.udb.omm.util

import android.view.View

import com.google.android.material.snackbar.Snackbar

fun View.showSnackBar(message: String, duration: Int) {
    Snackbar.make(this, message, duration).show()
}
