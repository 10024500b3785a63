/*
 * Lists Equipment entries as rows with an image from imageId, a name and a description, using the
 * view_item_equipment layout. The adapter keeps the caller's list and reads it by position on each
 * bind. Rows have no click handling.
 */
package sv.edu.udb.omm.microscopes

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import java.util.ArrayList

import sv.edu.udb.omm.inflate
import sv.edu.udb.omm.R
import sv.edu.udb.omm.data.model.Equipment

class EquipmentAdapter(
    private val equipments: ArrayList<Equipment>
) : RecyclerView.Adapter<EquipmentAdapter.EquipmentHolder>() {

    /**
     * Holds only the row view; the image and text views are found by id in onBindViewHolder.
     */
    class EquipmentHolder(private var v: View) :
        RecyclerView.ViewHolder(v)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EquipmentHolder {
        return EquipmentHolder(parent.inflate(R.layout.view_item_equipment, false))
    }

    override fun getItemCount(): Int =equipments.size


    override fun onBindViewHolder(holder: EquipmentHolder, position: Int) {
        // Picasso fills imgRVEqp asynchronously, while the two text views below are set at once.
        Picasso.get().load(equipments[position].imageId).into(holder.itemView.findViewById<ImageView>(R.id.imgRVEqp))

        holder.itemView.findViewById<TextView>(R.id.txvRVEqpName).text = equipments[position].name
        holder.itemView.findViewById<TextView>(R.id.txvRVEqpDescription).text = equipments[position].description

    }
}
