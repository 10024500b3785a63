/*
 * Holds shared constants and helpers: a lazily loaded icon typeface kept for the life of the
 * object, plus lookups for the default preferences or a named private preferences file.
 */
package sv.edu.udb.omm.util

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.preference.PreferenceManager

import java.text.SimpleDateFormat

object Utils {
    const val BASE_URL: String = "https://server.example/app/public/"
    const val VALUE_MICRO: Int = 1
    const val VALUE_MACRO: Int = 2
    const val VALUE_FEATURED: Int = 3
    const val KEY_NAME: String = "name"
    const val KEY_EMAIL: String = "email"
    /**
     * Stays null until first requested, then shared by all later calls.
     */
    private var fontAwesomeSolid: Typeface? = null
    private val fontAwesome: Typeface? = null
    val dateFormatter: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
    const val DATE_FORMAT: String = "yyyy-MM-dd"

    fun getFontAwesomeSolid(context: Context): Typeface? {
        // Only the first call reads the asset; later calls return the cached typeface and ignore
        // their context.
        if (fontAwesomeSolid == null) fontAwesomeSolid =
            Typeface.createFromAsset(context.assets, "fa-solid-900.ttf")

        return fontAwesomeSolid
    }

    fun defaultPreference(context: Context): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(context)
    }

    fun getCustomPreference(context: Context, name: String): SharedPreferences {
        // MODE_PRIVATE keeps the named file readable only by this app.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }
}
