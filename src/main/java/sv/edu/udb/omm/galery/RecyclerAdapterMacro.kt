/*
 * Binds Model.Image entries to rows with a picture, a title and an excerpt for the macro gallery,
 * and opens the image screen with the tapped item's PATH_N. The Picasso load and the text fields
 * are set before the try, so only the listener setup is guarded. Each bind also reads the platform
 * short animation time into a field.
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

class RecyclerAdapterMacro(private var context: Context, private val equipments: ArrayList<Model.Image>) :
    RecyclerView.Adapter<RecyclerAdapterMacro.EquipmentHolder>() {

    class EquipmentHolder(private var v: View) :
        RecyclerView.ViewHolder(v)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EquipmentHolder {
        return EquipmentHolder(parent.inflate(R.layout.recyclerview_item_row2, false))
    }

    override fun getItemCount(): Int = equipments.size

    /**
     * Starts at zero and is set on every bind to the same platform value.
     */
    private var shortAnimationDuration: Int = 0

    override fun onBindViewHolder(holder: EquipmentHolder, position: Int) {

        // Indexes equipments directly, so position must be below getItemCount.
        Picasso.get().load(equipments[position].PATH_S).into(holder.itemView.findViewById<ImageView>(R.id.rvImage))
        holder.itemView.findViewById<TextView>(R.id.rvTitle).text = equipments[position].TITULO
        holder.itemView.findViewById<TextView>(R.id.rvDescription).text = equipments[position].EXTRACTO

        try {
            // Binding the recycled view again replaces this listener, so the captured position
            // matches the current bind.
            holder.itemView.findViewById<ImageView>(R.id.rvImage).setOnClickListener {

                    // This runs on tap, after onBindViewHolder has returned, so the catch below
                    // does not cover it.
                    val action = MacroFragmentDirections.actionMacroFragmentToImageFragment(equipments[position].PATH_N)
                    holder.itemView.findNavController().navigate(action)
            }

        } catch (e: Exception) {
            // Logs at debug level, while the featured adapter logs at error level.
            Log.d("TAG", "rv: ${e.message}")
        }

        // Read from the platform resources on each bind.
        shortAnimationDuration = context.resources.getInteger(android.R.integer.config_shortAnimTime)

    }
}
