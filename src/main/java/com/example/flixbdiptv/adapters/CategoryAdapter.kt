/*
 * Shows category names as grid cards, using the same card layout as the channel grid. Each card
 * shows a fixed default logo, and a tap passes the category string back to the caller.
 */
package com.example.flixbdiptv.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.flixbdiptv.R

class CategoryAdapter(
    private val categories: List<String>,
    private val onItemClick: (String) -> Unit
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    inner class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivLogo: ImageView = view.findViewById(R.id.ivLogo)
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)

        fun bind(category: String) {
            tvTitle.text = category
            // Every card gets the bundled default logo, because a category here is only a name and
            // has no image of its own.
            ivLogo.setImageResource(R.drawable.ic_default_logo)
            ivLogo.scaleType = ImageView.ScaleType.FIT_CENTER
            itemView.setOnClickListener { onItemClick(category) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_grid_card, parent, false)
        return CategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(categories[position])
    }

    override fun getItemCount(): Int = categories.size
}
