/*
 * Adds a ViewGroup shortcut that inflates a layout using the group's own context.
 */
package sv.edu.udb.omm

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun ViewGroup.inflate(layoutRes: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
