/*
 * Builds navigation actions that leave the home screen. Each function wraps one action id from the
 * navigation graph in an ActionOnlyNavDirections, which carries no arguments, so callers pass the
 * result straight to NavController.navigate. The private constructor means the companion functions
 * are the only entry points.
 */
package sv.edu.udb.omm

import android.annotation.SuppressLint
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class HomeFragmentDirections private constructor() {
    companion object {
        /**
         * The id is an action id rather than a destination id, and the lint resource-type check is
         * suppressed for it.
         */
        @SuppressLint("ResourceType")
        fun actionHomeFragmentToScheduleFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_homeFragment_to_scheduleFragment)

        @SuppressLint("ResourceType")
        fun actionHomeFragmentToGaleryFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_homeFragment_to_galeryFragment)

        @SuppressLint("ResourceType")
        fun actionHomeFragmentToSocialMediaFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_homeFragment_to_socialMediaFragment)

        @SuppressLint("ResourceType")
        fun actionHomeFragmentToEventsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_homeFragment_to_eventsFragment)

        /**
         * The target is about_dest, the same id MainActivity lists as a top-level destination.
         */
        @SuppressLint("ResourceType")
        fun actionHomeFragmentToAboutDest(): NavDirections =
            ActionOnlyNavDirections(R.id.action_homeFragment_to_about_dest)

        @SuppressLint("ResourceType")
        fun actionHomeFragmentToWhatToFindFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_homeFragment_to_whatToFindFragment)
    }
}
