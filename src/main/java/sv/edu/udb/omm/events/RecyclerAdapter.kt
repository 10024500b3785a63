/*
 * Turns a list of events into list rows. onCreateViewHolder inflates the row layout into an
 * EventHolder, which looks up its four text views once. onBindViewHolder copies one event's title,
 * start date, place and info into them, and the row count is the list's size at each call.
 */
package sv.edu.udb.omm.events

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import sv.edu.udb.omm.R
import sv.edu.udb.omm.data.model.Model
import sv.edu.udb.omm.inflate

class RecyclerAdapter(private val eventos: ArrayList<Model.Data>):
    RecyclerView.Adapter<RecyclerAdapter.EventHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventHolder {
        val view = parent.inflate(R.layout.recyclerview_item_row, false)
        return EventHolder(view)
    }

    override fun getItemCount(): Int {
        return eventos.size
    }

    /**
     * A field whose view is missing from the row layout stays null and is skipped by the safe
     * call.
     */
    override fun onBindViewHolder(holder: EventHolder, position: Int) {
        holder.title?.text = eventos[position].TITULO
        holder.date?.text = eventos[position].FECHA_INI
        holder.place?.text = eventos[position].LUGAR
        holder.desc?.text = eventos[position].INFO
    }


    class EventHolder(v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {
        var title: TextView? = null
        var date: TextView? = null
        var place: TextView? = null
        var desc: TextView? = null

        init {
            title = v.findViewById(R.id.itemTitle)
            date = v.findViewById(R.id.itemDate)
            place = v.findViewById(R.id.itemPlace)
            desc = v.findViewById(R.id.itemDescription)
            v.setOnClickListener(this)
        }

        override fun onClick(p0: View?) {
            Log.d("TAG","cLICK")
        }
    }
}
