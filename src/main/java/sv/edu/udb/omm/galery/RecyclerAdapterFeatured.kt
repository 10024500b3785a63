/*
 * Shows a list of Model.Image entries as rows with a picture, a title (TITULO) and an excerpt
 * (EXTRACTO), and opens the image screen when a row's picture is tapped. RecyclerView calls
 * getItemCount for the size, onCreateViewHolder for each new row view and onBindViewHolder to fill
 * a row for a position. The adapter keeps a reference to the caller's list rather than a copy.
 */
package sv.edu.udb.omm.galery

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import java.util.ArrayList

import sv.edu.udb.omm.inflate
import sv.edu.udb.omm.R
import sv.edu.udb.omm.data.model.Model

class RecyclerAdapterFeatured(private var context: Context, private val equipments: ArrayList<Model.Image>) :
    RecyclerView.Adapter<RecyclerAdapterFeatured.EquipmentHolder>() {

    /**
     * Holds only the row view, so every bind looks up its child views by id again.
     */
    class EquipmentHolder(private var v: View) :
        RecyclerView.ViewHolder(v)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EquipmentHolder {
        return EquipmentHolder(parent.inflate(R.layout.recyclerview_item_row2, false))
    }

    override fun getItemCount(): Int = equipments.size


    override fun onBindViewHolder(holder: EquipmentHolder, position: Int) {

        try {
            // Picasso loads PATH_S asynchronously, so the title and excerpt below appear before
            // the picture does.
            Picasso.get().load(equipments[position].PATH_S).into(holder.itemView.findViewById<ImageView>(R.id.rvImage))
            holder.itemView.findViewById<TextView>(R.id.rvTitle).text = equipments[position].TITULO
            holder.itemView.findViewById<TextView>(R.id.rvDescription).text = equipments[position].EXTRACTO
            // The lambda captures this bind's position, and a rebind replaces the listener, so a
            // tap sends the PATH_N of the item last bound to this row.
            holder.itemView.findViewById<ImageView>(R.id.rvImage).setOnClickListener {
                val action = FeaturedFragmentDirections.actionFeaturedFragmentToImageFragment(equipments[position].PATH_N)
                holder.itemView.findNavController().navigate(action)
        }

        } catch (e: Exception) {
            // A failure anywhere in binding is logged here, and the row may be left partly filled.
            Log.e("TAG", "rv Featured: ${e.message}")
        }
    }
}
