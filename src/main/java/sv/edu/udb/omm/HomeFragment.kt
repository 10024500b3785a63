/*
 * Home screen of the navigation graph. It inflates its layout, then binds each of six buttons to a
 * generated navigation action, so a tap navigates through the fragment's NavController to the
 * matching destination.
 */
package sv.edu.udb.omm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Start screen of the graph: one entry per action of [HomeFragmentDirections].
 */
class HomeFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The directions are built once, when the view is created, and each listener reuses its
        // action object on every tap. requireView() here returns the view passed in, because
        // onViewCreated runs after onCreateView has returned it.
        mapOf(
            R.id.btnSchedule to HomeFragmentDirections.actionHomeFragmentToScheduleFragment(),
            R.id.btnGalery to HomeFragmentDirections.actionHomeFragmentToGaleryFragment(),
            R.id.btnSocialMedia to HomeFragmentDirections.actionHomeFragmentToSocialMediaFragment(),
            R.id.btnEvents to HomeFragmentDirections.actionHomeFragmentToEventsFragment(),
            R.id.btnAbout to HomeFragmentDirections.actionHomeFragmentToAboutDest(),
            R.id.btnWhatToFind to HomeFragmentDirections.actionHomeFragmentToWhatToFindFragment()
        ).forEach { (id, action) ->
            requireView().findViewById<Button>(id).setOnClickListener { findNavController().navigate(action) }
        }
    }
}
