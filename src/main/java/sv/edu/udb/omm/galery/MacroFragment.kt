/*
 * Shows macro images in a two-column grid. Once the view exists, it asks the web client for the
 * macro image list and shows a progress bar while the request runs. A successful reply with a body
 * becomes a RecyclerAdapterMacro on the list. The layout is inflated once and kept in v, so each
 * later view creation reuses that view and sends a new request.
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
class MacroFragment : Fragment() {
    private lateinit var manager: GridLayoutManager
    private val lista: ArrayList<Equipment> = ArrayList<Equipment>()
    /**
     * Holds the inflated layout across onCreateView calls and stays null until the first
     * inflation.
     */
    var v: View? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        Log.d("TAG", "MacroFragment_onCreateView")
        // Inflates only the first time. After that the same View is returned, so the grid manager
        // and adapter set earlier stay on it.
        if(v == null) {
            v = inflater.inflate(R.layout.fragment_macro, container, false)
        }
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("TAG", "MacroFragment_onViewCreated " + lista.size)
        // A new manager is created on every view creation, but it is attached to the RecyclerView
        // only inside a successful onResponse.
        manager = GridLayoutManager(view.context, 2)

        try {
            val call: Call<Model.ImageResult> = WebAccess.getClient.getImages(Utils.VALUE_MACRO)

            bar.visibility = ProgressBar.VISIBLE
            // enqueue runs the request in the background and calls onFailure or onResponse later,
            // when the fragment may already be detached.
            call.enqueue(object : Callback<Model.ImageResult> {

                override fun onFailure(call: Call<Model.ImageResult>, t: Throwable) {
                    Log.e("TAG", "onFailure Macro")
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
                            requireView().findViewById<RecyclerView>(R.id.recyclerViewMacro).layoutManager =
                                manager

                            val dataFromAPI = response.body()!!.data

                            requireView().findViewById<RecyclerView>(R.id.recyclerViewMacro).adapter =
                                RecyclerAdapterMacro(view.context, dataFromAPI)
                        }
                    }
                    // Hides the bar after every response, including unsuccessful or empty ones,
                    // not only when data was shown.
                    if (isAdded) {
                        bar.visibility = ProgressBar.INVISIBLE
                    }
                }
            })
        } catch (e: Exception) {
            Log.e("TAG", e.message)
        }
    }

    /**
     * Looks the bar up on every access through requireView(), which throws when there is no view,
     * so the callbacks guard each use with isAdded.
     */
    private val bar: ProgressBar
        get() = requireView().findViewById(R.id.prgMacro)
}
