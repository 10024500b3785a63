/*
 * Shows micro images in a two-column grid. When the view is created, it attaches the grid manager,
 * requests the micro image list from the web client and shows a progress bar until the reply. A
 * successful reply with a body becomes a RecyclerAdapterMicro; any reply or failure hides the bar.
 * The layout is inflated anew on each onCreateView, so each new view triggers a new request.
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

/**
 * A simple [Fragment] subclass.
 */
class MicroFragment : Fragment() {
    private lateinit var manager: GridLayoutManager
    private val lista: ArrayList<Equipment> = ArrayList<Equipment>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_micro, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        manager = GridLayoutManager(view.context, 2)

        // The manager is set before the request, so the list already has a layout when the adapter
        // arrives.
        requireView().findViewById<RecyclerView>(R.id.recyclerViewMicro).layoutManager = manager


        val call: Call<Model.ImageResult> = WebAccess.getClient.getImages(Utils.VALUE_MICRO)

        bar.visibility = ProgressBar.VISIBLE
        call.enqueue(object : Callback<Model.ImageResult> {

            override fun onFailure(call: Call<Model.ImageResult>, t: Throwable) {
                Log.e("TAG", "onFailure Micro")
                // Runs only while the fragment is attached, because bar goes through
                // requireView(), which throws without a view.
                if (isAdded) {
                    bar.visibility = ProgressBar.INVISIBLE
                }

            }

            override fun onResponse(
                call: Call<Model.ImageResult>,
                response: Response<Model.ImageResult>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    if (isAdded) {
                        // body() was checked for null above, so this !! does not throw.
                        val dataFromAPI = response.body()!!.data

                        requireView().findViewById<RecyclerView>(R.id.recyclerViewMicro).adapter =
                            RecyclerAdapterMicro(view.context, dataFromAPI)
                    }
                }
                if (isAdded) {
                    bar.visibility = ProgressBar.INVISIBLE
                }

            }
        })
    }

    private val bar: ProgressBar
        get() = requireView().findViewById(R.id.prgMicro)
}
