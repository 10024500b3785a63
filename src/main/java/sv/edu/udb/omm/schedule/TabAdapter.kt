package sv.edu.udb.omm.schedule

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class TabAdapter(c: Context, f: FragmentManager, n: Int) :
        FragmentStatePagerAdapter(f) {
    var c: Context
    var n: Int
    /**
     * Every position, including 0, yields a new schedule list.
     */
    override fun getItem(position: Int): Fragment {
        when (position) {
            0 -> return ScheduleFragment()
        }
        return ScheduleFragment()
    }

    override fun getCount(): Int {
        // The page count is whatever number was passed in, regardless of how many distinct pages
        // exist.
        return n
    }

    init {
        this.c = c
        this.n = n
    }
}
