/*
 * Fills the same row layout as the macro adapter, from a list of Model.Image entries. A tap on the
 * picture goes through MicroFragmentDirections to the image screen and carries the item's PATH_N.
 * RecyclerView calls getItemCount, onCreateViewHolder for each new row view and onBindViewHolder
 * for each position it shows.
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

class RecyclerAdapterMicro(
    private var context: Context, private val equipments: ArrayList<Model.Image>
) : RecyclerView.Adapter<RecyclerAdapterMicro.EquipmentHolder>() {

    /**
     * Keeps no cached child views, so each bind finds them by id.
     */
    class EquipmentHolder(private var v: View) :
        RecyclerView.ViewHolder(v)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EquipmentHolder {
        return EquipmentHolder(parent.inflate(R.layout.recyclerview_item_row2, false))
    }

    override fun getItemCount(): Int = equipments.size


    override fun onBindViewHolder(holder: EquipmentHolder, position: Int) {

        // These three steps run outside the try, so an exception from them is not caught here.
        Picasso.get().load(equipments[position].PATH_S).into(holder.itemView.findViewById<ImageView>(R.id.rvImage))
        holder.itemView.findViewById<TextView>(R.id.rvTitle).text = equipments[position].TITULO
        holder.itemView.findViewById<TextView>(R.id.rvDescription).text = equipments[position].EXTRACTO

        try {
            // Only the registration of the listener sits in the try.
            holder.itemView.findViewById<ImageView>(R.id.rvImage).setOnClickListener {
                
                // Runs later on tap; position is the value captured at this bind.
                val action = MicroFragmentDirections.actionMicroFragmentToImageFragment(equipments[position].PATH_N)
                holder.itemView.findNavController().navigate(action)
            }

        } catch (e: Exception) {
            Log.d("TAG", "rv: ${e.message}")
        }
    }
}
