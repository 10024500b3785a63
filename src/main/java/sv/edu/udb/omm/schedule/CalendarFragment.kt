/*
 * Shows a CalendarView and, once the view exists, sets its selected date twice: first to the
 * current moment, then to two days ahead. The second assignment overwrites the first, so the
 * calendar opens two days from now.
 */
package sv.edu.udb.omm.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CalendarView

import androidx.fragment.app.Fragment

import java.util.Calendar

import sv.edu.udb.omm.R

class CalendarFragment : Fragment() {

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_calendar, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val c: Calendar = Calendar.getInstance()

        requireView().findViewById<CalendarView>(R.id.clnSchedule).date = c.timeInMillis

        val c2: Calendar = Calendar.getInstance()
        // Adding to DAY_OF_WEEK moves the date forward by whole days, so a Monday becomes a
        // Wednesday, and the month rolls over when needed.
        c2.add(Calendar.DAY_OF_WEEK,2)

        requireView().findViewById<CalendarView>(R.id.clnSchedule).date=c2.timeInMillis

    }
}
