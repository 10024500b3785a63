/*
 * Builds the equipment list from three parallel resource arrays and shows it in a vertical
 * RecyclerView through EquipmentAdapter. Item i takes the i-th name, the i-th description and the
 * i-th image.
 */
package sv.edu.udb.omm.microscopes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import sv.edu.udb.omm.R
import sv.edu.udb.omm.data.model.Equipment

/**
 * Lists the equipment to find, from the resource arrays of names, descriptions and images.
 */
class WhatToFindFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_what_to_find, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val names = resources.getStringArray(R.array.equipment_names)
        val descriptions = resources.getStringArray(R.array.equipment_descriptions)
        val images = resources.obtainTypedArray(R.array.equipment_images)
        // Indices come from the names array, so the descriptions and images arrays need at least
        // as many entries. An image entry that is not a resource gives 0 as its id.
        val equipments = ArrayList(names.indices.map { Equipment(names[it], descriptions[it], images.getResourceId(it, 0)) })
        // The TypedArray is recycled only after every id has been read, because it must not be
        // read once recycled.
        images.recycle()

        requireView().findViewById<RecyclerView>(R.id.rvWhatToFind).layoutManager = LinearLayoutManager(view.context)
        requireView().findViewById<RecyclerView>(R.id.rvWhatToFind).adapter = EquipmentAdapter(equipments)
    }
}
