/*
 * Shows a list of PoiItem results in a RecyclerView, one inflated row per item showing its title
 * and snippet. The host registers a callback through setOnKotlinItemClickListener, and each tapped
 * row reports its adapter position back through IKotlinItemClickListener.
 */
package com.ixlevio.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.amap.api.services.core.PoiItem
import com.ixlevio.R

class PositionAdapter(var context: Context, var listData: ArrayList<PoiItem>) :
    RecyclerView.Adapter<PositionAdapter.ViewHolder>() {
    private var itemClickListener: IKotlinItemClickListener? = null
    private var listener: onAdapterAnyListener? = null
    fun setAdapterClickListener(listener: onAdapterAnyListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.adapter_map_choose_item_view, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    /**
     * Fills the row's two text views from the item at this position, and rebinds the click handler
     * on every bind so it reports the position passed to this call.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = listData[position]
        holder.tvAddr?.let {
            it.text = data.title;
        }
        holder.tvAddrInfo?.let {
            it.text = data.snippet
        }
        holder.itemView.setOnClickListener {
            itemClickListener!!.onItemClickListener(position)
        }
    }

    /**
     * Looks up both text views once per inflated row, so binding does not search the view tree
     * again.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvAddr: TextView? = view.findViewById(R.id.tvAddr)
        var tvAddrInfo: TextView? = view.findViewById(R.id.tvAddrInfo)
    }


    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    interface IKotlinItemClickListener {
        fun onItemClickListener(position: Int)
    }

}
