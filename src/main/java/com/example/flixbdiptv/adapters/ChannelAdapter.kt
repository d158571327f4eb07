package com.example.flixbdiptv.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import com.example.flixbdiptv.MainActivity
import com.example.flixbdiptv.R
import com.example.flixbdiptv.models.Channel

/**
 * Renders every row with one layout chosen by isGridMode for the whole list, so a list never mixes
 * grid and list rows.
 */
class ChannelAdapter(
    private var channels: List<Channel>,
    private val isGridMode: Boolean = true,
    private val onItemClick: (Channel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_GRID = 0
        private const val TYPE_LIST = 1
    }

    /**
     * The view type is fixed by the constructor flag and does not depend on position, so switching
     * modes needs a new adapter.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isGridMode) TYPE_GRID else TYPE_LIST
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_GRID) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_grid_card, parent, false)
            GridViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_match_card, parent, false)
            ListViewHolder(view)
        }
    }

    /**
     * Both holder types bind the same Channel fields, and the type checks only send each holder to
     * its own bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val channel = channels[position]
        if (holder is GridViewHolder) {
            holder.bind(channel)
        } else if (holder is ListViewHolder) {
            holder.bind(channel)
        }
    }

    override fun getItemCount(): Int = channels.size

    /**
     * Replaces the whole list and redraws every row, with no per-item diffing.
     */
    fun updateData(newChannels: List<Channel>) {
        this.channels = newChannels
        notifyDataSetChanged()
    }

    // Grid View Holder
    inner class GridViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val ivLogo: ImageView? = view.findViewById(R.id.ivLogo)
        private val tvTitle: TextView? = view.findViewById(R.id.tvTitle)

        fun bind(channel: Channel) {
            tvTitle?.text = channel.name
            // Selecting the title lets it scroll when the layout uses marquee ellipsizing.
            tvTitle?.isSelected = true 

            // The disk cache is off, the memory cache is skipped, and each bind uses a new
            // time-based signature, so the logo is fetched again on every bind; a missing or
            // failing logo shows the default drawable.
            ivLogo?.let {
                Glide.with(itemView.context)
                    .load(channel.logo)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .signature(ObjectKey(System.currentTimeMillis().toString())) 
                    .placeholder(R.drawable.ic_default_logo)
                    .error(R.drawable.ic_default_logo)
                    .into(it)
            }

            itemView.setOnClickListener { onItemClick(channel) }
            // A long press goes to MainActivity.toggleFavorite only when the view's context is a
            // MainActivity, and returning true stops a normal click from also firing.
            itemView.setOnLongClickListener {
                (itemView.context as? MainActivity)?.toggleFavorite(channel)
                true
            }
        }
    }

    // List View Holder
    inner class ListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val tvTeam1: TextView? = view.findViewById(R.id.tvTeam1)
        private val tvLeagueName: TextView? = view.findViewById(R.id.tvLeagueName)
        private val ivTeam1: ImageView? = view.findViewById(R.id.ivTeam1)

        fun bind(channel: Channel) {
            tvTeam1?.text = channel.name
            tvTeam1?.isSelected = true 
            // The list card shows the channel's category in the league-name field.
            tvLeagueName?.text = channel.category

            ivTeam1?.let {
                Glide.with(itemView.context)
                    .load(channel.logo)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .signature(ObjectKey(System.currentTimeMillis().toString())) 
                    .placeholder(R.drawable.ic_default_logo)
                    .error(R.drawable.ic_default_logo)
                    .into(it)
            }

            itemView.setOnClickListener { onItemClick(channel) }
            itemView.setOnLongClickListener {
                (itemView.context as? MainActivity)?.toggleFavorite(channel)
                true
            }
        }
    }
}
