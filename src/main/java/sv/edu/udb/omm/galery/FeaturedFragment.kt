/*
 * Shows a two-column grid of featured images fetched over the network. When the view is created it
 * attaches a grid layout manager, shows the progress bar and enqueues an asynchronous Retrofit
 * request for Utils.VALUE_FEATURED. The callback later sets an adapter built from the response
 * data and hides the spinner. Each callback branch checks isAdded before calling requireView,
 * since the reply can arrive after the fragment has left its activity.
 */
package sv.edu.udb.omm.galery

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import sv.edu.udb.omm.R
import sv.edu.udb.omm.data.model.Equipment
import sv.edu.udb.omm.data.model.Model
import sv.edu.udb.omm.data.source.WebAccess
import sv.edu.udb.omm.util.Utils

class FeaturedFragment : Fragment() {
    private var lista = ArrayList<Equipment>()
    /**
     * Assigned in onViewCreated; reading it before then throws because it is lateinit.
     */
    private lateinit var manager:GridLayoutManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_featured, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Campo con 2 de ancho
        manager= GridLayoutManager(view.context, 2)
        requireView().findViewById<RecyclerView>(R.id.recyclerViewFeatured).layoutManager = manager

        // Requests the featured images; the request is only built here and runs when
        // enqueued.
        val call = WebAccess.getClient.getImages(Utils.VALUE_FEATURED)

        requireView().findViewById<ProgressBar>(R.id.prgFeatured).visibility=View.VISIBLE
        call.enqueue(object : Callback<Model.ImageResult> {
            override fun onResponse(
                call: Call<Model.ImageResult>,
                response: Response<Model.ImageResult>
            ) {
                // A successful status with a null body skips the adapter, so the grid stays empty
                // while the spinner is still hidden below.
                if (response.isSuccessful && response.body() != null && isAdded) {
                    // The null check on the previous line is what lets body() be dereferenced with
                    // !! here.
                    val products = response.body()!!.data
                    requireView().findViewById<RecyclerView>(R.id.recyclerViewFeatured).adapter = RecyclerAdapterFeatured(view.context,products)
                }
                // Runs for both successful and unsuccessful HTTP responses, so the spinner never
                // stays visible after a reply.
                if(isAdded)
                    requireView().findViewById<ProgressBar>(R.id.prgFeatured).visibility=View.INVISIBLE
            }
            // Network or parsing failures end here; they are only logged, and the grid is left
            // without an adapter.
            override fun onFailure(call: Call<Model.ImageResult>, t: Throwable) {
                Log.e("TAG", "onFailure Featured")
                if(isAdded)
                    requireView().findViewById<ProgressBar>(R.id.prgFeatured).visibility=View.INVISIBLE
            }
        })

    }
}
