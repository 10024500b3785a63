/*
 * Loads upcoming schedule entries from the web service and lists them. onViewCreated builds a date
 * window from today to three months ahead, shows a progress bar and enqueues an asynchronous
 * request. The callback fills a vertical RecyclerView through RecyclerAdapter on success and hides
 * the progress bar on every outcome. isAdded checks come before view access because the callback
 * can arrive after the fragment has been detached.
 */
package sv.edu.udb.omm.schedule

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
import sv.edu.udb.omm.events.RecyclerAdapter
import sv.edu.udb.omm.util.Utils

class ScheduleFragment : Fragment() {

    private lateinit var linearLayoutManager: LinearLayoutManager

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_schedule, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val c1: Calendar = Calendar.getInstance()
        val c2: Calendar = Calendar.getInstance()

        // The window ends three months after today, so a request made on 15 January covers through
        // 15 April.
        c2.add(Calendar.MONTH,3)

        // Both ends are formatted with Utils.dateFormatter before they go into the request.
        val date1 = Utils.dateFormatter.format(c1.time)
        val date2 = Utils.dateFormatter.format(c2.time)

        val call = WebAccess.getClient.getSchedule(20,date1,date2)

        // The spinner stays visible until one of the two callbacks runs.
        requireView().findViewById<ProgressBar>(R.id.prgEventsList).visibility=View.VISIBLE

        call.enqueue(object : Callback<Model.DataResult> {
            override fun onFailure(call: Call<Model.DataResult>, t: Throwable) {
                Log.d("TAG_ListFrm", t.message)
                // This check ensures the spinner is hidden only while the fragment is still
                // attached.
                if (isAdded)
                {
                    requireView().findViewById<ProgressBar>(R.id.prgEventsList).visibility=View.INVISIBLE
                }
            }

            override fun onResponse(
                    call: Call<Model.DataResult>,
                    response: Response<Model.DataResult>
            ) {
                // This branch requires a successful status, a non-null body and an attached
                // fragment. Otherwise the list is left as it was, and only the spinner is hidden
                // below.
                if (response.isSuccessful && response.body() != null && isAdded) {
                    val result = response.body()!!.data
                    // The layout manager field is first assigned here, so it holds a value only
                    // after a successful response.
                    linearLayoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
                    requireView().findViewById<RecyclerView>(R.id.rvFrmSchedule).layoutManager = linearLayoutManager
                    requireView().findViewById<RecyclerView>(R.id.rvFrmSchedule).adapter = RecyclerAdapter(result)

                }
                // This runs after either branch, so the spinner is also hidden after an error
                // status or an empty body.
                if (isAdded)
                {
                    requireView().findViewById<ProgressBar>(R.id.prgEventsList).visibility=View.INVISIBLE
                }
            }
        })

    }

    companion object{
        const val TAG = "TAG_ScheduleFrm"
    }
}
