/*
 * Shows a fixed list of label/value pairs in a RecyclerView: onCreateViewHolder inflates a cell
 * and keeps its two TextViews in a ViewHolder, and onBindViewHolder writes the pair at the given
 * position into them.
 */
package com.lorririx.skyrccharge.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.bean.BatteryInfoItem

/**
 * The label/value grid of a charge record (TempCurveActivity), one item_battery_info cell per
 * entry.
 */
class BatteryInfoAdapter(
    private val items: List<BatteryInfoItem>,
    private val context: Context,
) : RecyclerView.Adapter<BatteryInfoAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! makes a cell layout without these ids fail as soon as the holder is built, not
         * later at bind time.
         */
        val label: TextView = itemView.findViewById<TextView>(R.id.label)!!
        val value: TextView = itemView.findViewById<TextView>(R.id.value)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the cell itself; parent only supplies
        // the layout params.
        val view = LayoutInflater.from(context).inflate(R.layout.item_battery_info, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.label.text = item.label
        holder.value.text = item.value
    }

    override fun getItemCount(): Int = items.size
}
