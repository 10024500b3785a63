/*
 * Builds the argument-free navigation action from the events screen to the home screen; the
 * private constructor leaves only the companion factory.
 */
package sv.edu.udb.omm.events

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import sv.edu.udb.omm.R

class EventsFragmentDirections private constructor() {
    companion object {
        fun actionEventsFragmentToHomeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_eventsFragment_to_homeFragment)
    }
}
