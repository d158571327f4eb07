/*
 * Shows a three-column grid of channels from MainActivity's list whose category or name contains
 * "sport", ignoring case, and opens PlayerActivity for a chosen one. setupRecyclerView does the
 * whole build, both from onCreateView and again from refreshData. The scroll position lives in a
 * companion-object field shared by all instances; it is saved on pause, before launching the
 * player and before a refresh, and restored after each build and on resume.
 */
package com.example.flixbdiptv.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.flixbdiptv.MainActivity
import com.example.flixbdiptv.PlayerActivity
import com.example.flixbdiptv.R
import com.example.flixbdiptv.adapters.ChannelAdapter

class SportsFragment : Fragment() {

    private lateinit var rvSportsGrid: RecyclerView
    private var adapter: ChannelAdapter? = null

    companion object {
        /**
         * Never cleared here, so a new SportsFragment starts at the last saved position.
         */
        private var sportsScrollState: Parcelable? = null

        /**
         * Stores lastUrl, possibly null, in the arguments under "last_url".
         */
        fun newInstance(lastUrl: String? = null): SportsFragment {
            val fragment = SportsFragment()
            val args = Bundle()
            args.putString("last_url", lastUrl)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_sports, container, false)
        rvSportsGrid = v.findViewById(R.id.rvSportsGrid)
        setupRecyclerView()
        return v
    }

    private fun setupRecyclerView() {
        // An empty list when the host is not MainActivity, which gives an empty grid.
        val allChannels = (activity as? MainActivity)?.allChannels ?: emptyList()
        
        // Filter for sports by category or channel name
        val sportsChannels = allChannels.filter { 
            // Example: a channel with category "Football" and name "Sports HD" is included through
            // its name.
            it.category.contains("sport", ignoreCase = true) || it.name.contains("sport", ignoreCase = true)
        }
        
        rvSportsGrid.layoutManager = GridLayoutManager(context, 3)
        
        val newAdapter = ChannelAdapter(sportsChannels, isGridMode = true) { channel ->
            sportsScrollState = rvSportsGrid.layoutManager?.onSaveInstanceState()
            val intent = Intent(requireContext(), PlayerActivity::class.java).apply {
                putExtra("VIDEO_URL", channel.url)
                putExtra("CHANNEL_NAME", channel.name)
                putExtra("CATEGORY", channel.category)
                putExtra("CHANNEL_DATA", channel)
                putExtra("FROM_SECTION", R.id.nav_sports)
            }
            startActivity(intent)
        }
        
        rvSportsGrid.adapter = newAdapter
        adapter = newAdapter
        
        // Restore previous scroll state if available
        rvSportsGrid.post {
            sportsScrollState?.let {
                rvSportsGrid.layoutManager?.onRestoreInstanceState(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        rvSportsGrid.post {
            sportsScrollState?.let {
                rvSportsGrid.layoutManager?.onRestoreInstanceState(it)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The guard keeps onPause from reading the lateinit view before onCreateView has set it.
        if (::rvSportsGrid.isInitialized) {
            sportsScrollState = rvSportsGrid.layoutManager?.onSaveInstanceState()
        }
    }

    /**
     * Saving first lets the rebuilt grid, which gets a new layout manager and adapter, scroll back
     * to the same place.
     */
    fun refreshData() {
        if (::rvSportsGrid.isInitialized) {
            sportsScrollState = rvSportsGrid.layoutManager?.onSaveInstanceState()
            setupRecyclerView()
        }
    }
}
