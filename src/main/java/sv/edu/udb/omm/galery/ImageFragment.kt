/*
 * Shows one image in a zoomable PhotoView, loaded by Picasso from the String "Bild" navigation
 * argument. The progress bar is made visible first and is hidden from Picasso's success or error
 * callback. All setup runs inside a try whose failures are only logged.
 */
package sv.edu.udb.omm.galery

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs

import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import sv.edu.udb.omm.R

import uk.co.senab.photoview.PhotoView

// Fragmento de la foto

class ImageFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_image, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {

            requireView().findViewById<ProgressBar>(R.id.prgImage).visibility=View.VISIBLE
            // navArgs is lazy, so the Bundle is parsed on the first read on the next line. A
            // missing or null "Bild" throws IllegalArgumentException there, which the catch below
            // logs.
            val safeArgs: ImageFragmentArgs by navArgs()
            val imgKey = safeArgs.Bild
            Log.d("TAG", imgKey.toString())
            // Picasso loads asynchronously, so this call returns before the image is shown; the
            // spinner is hidden once the image arrives or fails.
            Picasso.get().load(imgKey).into(requireView().findViewById<PhotoView>(R.id.imgImageZoom2), object : Callback {
                // Uses the view passed to onViewCreated rather than requireView, so hiding the
                // spinner does not depend on the fragment still holding a view.
                override fun onSuccess() {
                    view.findViewById<ProgressBar>(R.id.prgImage).visibility=View.INVISIBLE
                }

                override fun onError(e: Exception) {
                    view.findViewById<ProgressBar>(R.id.prgImage).visibility=View.INVISIBLE
                }
            })
        }catch (e:Exception){
            Log.e("TAG",e.message)
        }
    }
}
