/*
 * Shows three image tiles and navigates to the featured, macro or micro screen when one is tapped.
 * It passes raw action ids to the NavController, so no arguments go with these navigations. Any
 * failure while the listeners are being wired up is logged rather than rethrown.
 */
package sv.edu.udb.omm.galery

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import sv.edu.udb.omm.R

class GaleryFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_galery, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The try covers only registering the listeners; a navigate call that throws when a tile
        // is tapped runs later, outside this block.
        try {
            requireView().findViewById<ImageView>(R.id.imgFeatured).setOnClickListener {
                findNavController().navigate(R.id.action_galeryFragment_to_featuredFragment)
            }

            requireView().findViewById<ImageView>(R.id.imgMacro).setOnClickListener {
                findNavController().navigate(R.id.action_galeryFragment_to_macroFragment)
            }

            requireView().findViewById<ImageView>(R.id.imgMicro).setOnClickListener {
                findNavController().navigate(R.id.action_galeryFragment_to_microFragment)
            }
        }catch (e:Exception){Log.d("TAG",e.message) }
    }
}
