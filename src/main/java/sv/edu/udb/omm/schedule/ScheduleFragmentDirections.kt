/*
 * Provides navigation from the schedule screen. Its one factory returns an argument-free action to
 * the home destination.
 */
package sv.edu.udb.omm.schedule

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import sv.edu.udb.omm.R

class ScheduleFragmentDirections private constructor() {
    companion object {
        fun actionScheduleFragmentToHomeFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_scheduleFragment_to_homeFragment)
    }
}
