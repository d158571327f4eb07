/*
 * Shows stream links as rows, with one row marked as selected by its background and a check icon.
 * A tap or updateSelectedIndex moves the mark by redrawing only the old and new rows. A tap also
 * reports the link and its position to the caller.
 */
package com.example.flixbdiptv.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.flixbdiptv.R
import com.example.flixbdiptv.models.OtherLink

/**
 * selectedIndex is the position of the marked row; it starts at 0, so the first link is marked
 * until something changes it.
 */
class LinkAdapter(
    private val links: List<OtherLink>,
    private var selectedIndex: Int = 0,
    private val onClick: (OtherLink, Int) -> Unit
) : RecyclerView.Adapter<LinkAdapter.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: View = view.findViewById(R.id.linkContainer)
        val title: TextView = view.findViewById(R.id.tvLinkTitle)
        val ivCheck: ImageView = view.findViewById(R.id.ivCheck)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_link, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val link = links[position]
        holder.title.text = link.title

        // Both branches set the background and the check icon, so a recycled row never keeps the
        // mark from an earlier position.
        if (position == selectedIndex) {
            holder.container.setBackgroundResource(R.drawable.bg_link_selected)
            holder.ivCheck.visibility = View.VISIBLE
        } else {
            holder.container.setBackgroundResource(R.drawable.bg_link_unselected)
            holder.ivCheck.visibility = View.GONE
        }

        // The old index is kept before it is overwritten, so both the previously marked row and
        // the newly tapped row are rebound.
        holder.itemView.setOnClickListener {
            val oldIndex = selectedIndex
            selectedIndex = position
            notifyItemChanged(oldIndex)
            notifyItemChanged(selectedIndex)
            onClick(link, position)
        }
    }

    override fun getItemCount(): Int = links.size

    /**
     * Lets the caller move the mark without a tap; for example, a change from 0 to 2 rebinds rows
     * 0 and 2 only.
     */
    fun updateSelectedIndex(index: Int) {
        val oldIndex = selectedIndex
        selectedIndex = index
        notifyItemChanged(oldIndex)
        notifyItemChanged(selectedIndex)
    }
}
