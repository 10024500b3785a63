/*
 * Feeds pages to a FragmentStatePagerAdapter. The page count is fixed by the constructor, and
 * every requested position gets a new ScheduleFragment. This lets the state adapter destroy and
 * rebuild pages freely.
 */
package sv.edu.udb.omm.schedule

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class TabAdapter(context: Context, fragmentManager: FragmentManager, pageCount: Int) :
        FragmentStatePagerAdapter(fragmentManager) {
    var context: Context
    var pageCount: Int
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
        // If pageCount is changed later, the pager sees the new value only after
        // notifyDataSetChanged is called.
        return pageCount
    }

    /**
     * The init block copies the constructor arguments into the mutable properties declared above.
     */
    init {
        this.context = context
        this.pageCount = pageCount
    }
}
