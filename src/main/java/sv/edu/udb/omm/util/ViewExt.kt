package sv.edu.udb.omm.util

import android.view.View

/**
 * Any View can call this, so callers need no separate host reference.
 */
fun View.showSnackBar(message: String, duration: Int) {
    // Currently does nothing with the message.
}
