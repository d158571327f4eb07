/*
 * Shows the channels from MainActivity's list whose category is "Live Events" or "Live Event",
 * narrowed by one of four tab buttons, and opens PlayerActivity for a chosen channel. onCreateView
 * wires the tabs and calls loadData, which filters and passes to updateFilter, which restyles the
 * tabs and rebuilds the RecyclerView through setupRecyclerView. The scroll position sits in a
 * companion-object field shared by all instances, so it outlives any one fragment. It is saved on
 * pause, before launching the player and before updateUI reloads, restored after each rebuild and
 * resume, and cleared only on a tab change.
 */
package com.example.flixbdiptv.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.flixbdiptv.MainActivity
import com.example.flixbdiptv.PlayerActivity
import com.example.flixbdiptv.R
import com.example.flixbdiptv.adapters.ChannelAdapter
import com.example.flixbdiptv.models.Channel

class LiveEventsFragment : Fragment() {

    private lateinit var rvMatches: RecyclerView
    private lateinit var btnAll: TextView
    private lateinit var btnLive: TextView
    private lateinit var btnUpcoming: TextView
    private lateinit var btnRecent: TextView
    
    /**
     * Copied from the activity on each loadData; empty when the host is not MainActivity.
     */
    private var allChannels: List<Channel> = emptyList()
    /**
     * Case-insensitive category match on either spelling; every tab filters from this list.
     */
    private var allLiveChannels: List<Channel> = emptyList()
    /**
     * Kept across updateUI reloads, so the same tab stays selected.
     */
    private var currentFilter = "All"
    private var adapter: ChannelAdapter? = null

    // Persistent scroll state
    companion object {
        /**
         * One layout-manager state for the whole class, not per instance; null leaves the list at
         * the top.
         */
        private var recyclerViewState: Parcelable? = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_live_events, container, false)
        rvMatches = v.findViewById(R.id.rvMatches)
        btnAll = v.findViewById(R.id.btnAll)
        btnLive = v.findViewById(R.id.btnLive)
        btnUpcoming = v.findViewById(R.id.btnUpcoming)
        btnRecent = v.findViewById(R.id.btnRecent)

        setupClickListeners()
        loadData()
        return v
    }

    private fun setupClickListeners() {
        btnAll.setOnClickListener { updateFilter("All") }
        btnLive.setOnClickListener { updateFilter("Live") }
        btnUpcoming.setOnClickListener { updateFilter("Upcoming") }
        btnRecent.setOnClickListener { updateFilter("Recent") }
    }

    private fun loadData() {
        // Re-read on every call, so updateUI picks up changes to the activity's list.
        allChannels = (activity as? MainActivity)?.allChannels ?: emptyList()
        allLiveChannels = allChannels.filter { it.category.equals("Live Events", ignoreCase = true) || it.category.equals("Live Event", ignoreCase = true) }
        updateFilter(currentFilter)
    }

    private fun updateFilter(filter: String) {
        // Clearing happens only on a real tab switch; re-applying the same filter, as loadData
        // does, keeps the saved position.
        if (currentFilter != filter) {
            recyclerViewState = null // Reset scroll on tab change
        }
        currentFilter = filter
        updateButtonStyles()

        // Example for Recent: with 80 channels, takeLast(50) keeps items 31 to 80 and reversing
        // puts item 80 first; with 30 channels all are shown, last first. Other tabs keep source
        // order.
        val filteredList = when (filter) {
            "Live" -> allLiveChannels.filter { it.name.contains("live", ignoreCase = true) }
            "Upcoming" -> allLiveChannels.filter { it.name.contains("upcoming", ignoreCase = true) }
            "Recent" -> {
                // Get latest 50 items first, then reverse them for grid view
                if (allLiveChannels.size > 50) allLiveChannels.takeLast(50).reversed() 
                else allLiveChannels.reversed()
            }
            else -> allLiveChannels
        }

        setupRecyclerView(filteredList)
    }

    private fun updateButtonStyles() {
        // Buttons and labels are paired by index, so both lists must stay in the same order.
        val buttons = listOf(btnAll, btnLive, btnUpcoming, btnRecent)
        val categories = listOf("All", "Live", "Upcoming", "Recent")
        for (i in buttons.indices) {
            val btn = buttons[i]
            if (categories[i] == currentFilter) {
                btn.setBackgroundResource(R.drawable.bg_filter_selected)
                btn.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            } else {
                btn.setBackgroundResource(R.drawable.bg_filter_unselected)
                btn.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_text))
            }
        }
    }

    private fun setupRecyclerView(list: List<Channel>) {
        // Use Grid only for Recent, otherwise List
        val isRecent = currentFilter == "Recent"
        // The callback saves the layout state before starting the player, so onResume can bring
        // the list back to the same spot.
        val newAdapter = ChannelAdapter(list, isGridMode = isRecent) { channel ->
            recyclerViewState = rvMatches.layoutManager?.onSaveInstanceState()
            val intent = Intent(requireContext(), PlayerActivity::class.java).apply {
                putExtra("VIDEO_URL", channel.url)
                putExtra("CHANNEL_NAME", channel.name)
                putExtra("CATEGORY", channel.category)
                putExtra("CHANNEL_DATA", channel)
                putExtra("FROM_SECTION", R.id.nav_live)
            }
            startActivity(intent)
        }

        // The layout manager is replaced on every rebuild; state saved under one layout is never
        // applied to the other because a tab change clears it first.
        rvMatches.layoutManager = if (isRecent) {
            GridLayoutManager(context, 3)
        } else {
            LinearLayoutManager(context)
        }

        rvMatches.adapter = newAdapter
        adapter = newAdapter

        // Posting defers the restore until after the new adapter and layout manager have been set.
        rvMatches.post {
            restorePosition()
        }
    }

    private fun restorePosition() {
        recyclerViewState?.let {
            rvMatches.layoutManager?.onRestoreInstanceState(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the state saved on pause or before the player was launched.
        rvMatches.post { restorePosition() }
    }

    override fun onPause() {
        super.onPause()
        // The guard keeps onPause from reading the lateinit view before onCreateView has set it.
        if (::rvMatches.isInitialized) {
            recyclerViewState = rvMatches.layoutManager?.onSaveInstanceState()
        }
    }

    /**
     * Does nothing until the view exists; saving first lets the rebuilt list return to the same
     * position.
     */
    fun updateUI() {
        if (::rvMatches.isInitialized) {
            recyclerViewState = rvMatches.layoutManager?.onSaveInstanceState()
            loadData()
        }
    }
}
