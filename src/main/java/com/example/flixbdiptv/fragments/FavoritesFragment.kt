/*
 * Shows a given list of channels in a three-column grid and opens PlayerActivity with the tapped
 * channel's details. The list is handed in through newInstance as a plain field rather than
 * through arguments. refreshData replaces the list and, once the view exists, pushes it into the
 * adapter.
 */
package com.example.flixbdiptv.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.flixbdiptv.PlayerActivity
import com.example.flixbdiptv.R
import com.example.flixbdiptv.adapters.ChannelAdapter
import com.example.flixbdiptv.models.Channel

class FavoritesFragment : Fragment() {

    private lateinit var rvFavoritesGrid: RecyclerView
    private lateinit var adapter: ChannelAdapter
    private var favoriteChannels: List<Channel> = emptyList()

    companion object {
        fun newInstance(channels: List<Channel>): FavoritesFragment {
            val fragment = FavoritesFragment()
            fragment.favoriteChannels = channels
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_sports, container, false)

        rvFavoritesGrid = view.findViewById(R.id.rvSportsGrid)
        setupRecyclerView()

        return view
    }

    private fun setupRecyclerView() {
        // Built from whatever list is current when the view is created, including one supplied
        // through refreshData beforehand.
        adapter = ChannelAdapter(favoriteChannels, true) { channel ->
            val intent = Intent(requireContext(), PlayerActivity::class.java).apply {
                putExtra("VIDEO_URL", channel.url)
                putExtra("CHANNEL_NAME", channel.name)
                putExtra("CATEGORY", channel.category)
                putExtra("CHANNEL_DATA", channel)
            }
            startActivity(intent)
        }

        rvFavoritesGrid.layoutManager = GridLayoutManager(context, 3)
        rvFavoritesGrid.adapter = adapter
    }

    /**
     * The list is stored even before the adapter exists, so a later onCreateView uses it; after
     * that, updateData pushes the new list into the existing adapter.
     */
    fun refreshData(newList: List<Channel>) {
        this.favoriteChannels = newList
        if (::adapter.isInitialized) {
            adapter.updateData(newList)
        }
    }
}
