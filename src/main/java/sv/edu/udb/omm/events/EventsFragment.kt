/*
 * Shows up to 20 upcoming events in a vertical list, fetched once the view exists. onViewCreated
 * builds a date range and starts an asynchronous request with a visible progress bar. The callback
 * installs a new adapter on success and hides the bar on every outcome, touching the view only
 * while the fragment is still added.
 */
package sv.edu.udb.omm.events

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import sv.edu.udb.omm.R
import sv.edu.udb.omm.data.model.Model
import sv.edu.udb.omm.data.source.WebAccess
import sv.edu.udb.omm.util.Utils

class EventsFragment : Fragment() {
    private lateinit var linearLayoutManager: LinearLayoutManager

    companion object {
        val TAG: String = "TAG_EventsFrm"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
      return inflater.inflate(R.layout.fragment_events, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try{


            val today: Calendar = Calendar.getInstance()
            val after: Calendar = Calendar.getInstance()
            // The range ends three months ahead; Calendar clamps the day, so a start of January 31
            // gives an end of April 30.
            after.add(Calendar.MONTH, 3)
            val startDate = Utils.dateFormatter.format(today.time)
            val endDate = Utils.dateFormatter.format(after.time)


            val call = WebAccess.getClient.getEvents(20, startDate, endDate)
            val prog = requireView().findViewById<ProgressBar>(R.id.progressbar)
            prog.visibility = View.VISIBLE
            call.enqueue(object: Callback<Model.DataResult> {
                override fun onResponse(call: Call<Model.DataResult>, response: Response<Model.DataResult>) {
                    if(response.isSuccessful){
                        if(response.body()!=null){
                            // The reply can arrive after the fragment has left its activity, and
                            // requireView would then throw, so the list is set only while the
                            // fragment is added.
                            if(isAdded){
                                val eventsData = response.body()!!.data
                                linearLayoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
                                requireView().findViewById<RecyclerView>(R.id.recyclerView2).layoutManager = linearLayoutManager
                                requireView().findViewById<RecyclerView>(R.id.recyclerView2).adapter = RecyclerAdapter(eventsData)
                            }
                        }
                    }
                    // Reached on non-2xx replies and null bodies too, so the bar is hidden after
                    // any reply, not only a successful one.
                    if(isAdded){
                        requireView().findViewById<ProgressBar>(R.id.progressbar).visibility = View.INVISIBLE
                    }
                }

                override fun onFailure(call: Call<Model.DataResult>, t: Throwable) {
                    Log.d(TAG,t.message)
                    if(isAdded){
                        requireView().findViewById<ProgressBar>(R.id.progressbar).visibility = View.INVISIBLE
                    }
                }
            })

        }catch(exc: Exception){
            // Catches only errors raised while setting up; exceptions inside the callbacks run
            // later and escape this block.
            Log.e(TAG,exc.message)
        }
    }

}
