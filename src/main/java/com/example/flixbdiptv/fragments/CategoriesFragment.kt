/*
 * Lets the user browse channels in two steps inside one view: a three-column grid of distinct
 * categories built from the hosting MainActivity's allChannels, and a three-column grid of that
 * category's channels, switched by toggling visibility. The chosen category is written both into
 * the fragment arguments and into a companion-level variable, so a recreated view (for example
 * after returning from PlayerActivity) reopens the channel grid. Scroll positions for each grid
 * live in companion fields: they are saved before leaving (category tap, channel tap, onPause) and
 * restored with post after a new adapter is set. onBackPressed clears the channel-level state and
 * shows the category grid again, and refreshData rebuilds whichever grid is showing.
 */
package com.example.flixbdiptv.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.example.flixbdiptv.MainActivity
import com.example.flixbdiptv.PlayerActivity
import com.example.flixbdiptv.R
import com.example.flixbdiptv.adapters.ChannelAdapter
import com.example.flixbdiptv.models.Channel

class CategoriesFragment : Fragment() {

    private lateinit var rvCategories: RecyclerView
    private lateinit var rvChannels: RecyclerView
    private lateinit var categoryHeader: View
    private lateinit var tvCategoryName: TextView
    private lateinit var btnBack: ImageView

    /**
     * Category whose channels were last shown; refreshData rebuilds from it only while
     * isShowingChannels is true, since it is not cleared when going back.
     */
    private var currentCategory: String? = null
    /**
     * Decides which grid's scroll state onPause saves and which view refreshData rebuilds.
     */
    private var isShowingChannels = false

    companion object {
        /**
         * Held in the companion so positions outlive this fragment instance; every instance in the
         * process shares them.
         */
        private var categoriesScrollState: Parcelable? = null
        private var channelsScrollState: Parcelable? = null
        
        // স্ট্যাটিক ভেরিয়েবল যা ফ্র্যাগমেন্ট ধ্বংস হয়ে গেলও মনে রাখবে কোন ক্যাটাগরি সিলেক্ট করা ছিল
        private var lastSelectedCategory: String? = null

        /**
         * Only the category is stored, under "category_name", which onCreateView reads to open
         * straight into that category's channel grid.
         */
        fun newInstance(category: String, lastUrl: String? = null): CategoriesFragment {
            return CategoriesFragment().apply {
                val args = Bundle()
                args.putString("category_name", category)
                arguments = args
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_categories, container, false)

        rvCategories = view.findViewById(R.id.rvCategories)
        rvChannels = view.findViewById(R.id.rvChannels)
        categoryHeader = view.findViewById(R.id.categoryHeader)
        tvCategoryName = view.findViewById(R.id.tvCategoryName)
        btnBack = view.findViewById(R.id.btnBackToCategories)

        tvCategoryName.visibility = View.GONE
        btnBack.setOnClickListener { onBackPressed() }

        // প্লেয়ার থেকে ফেরত আসা চিহ্নিত করা (যদি ভেতরে ক্যাটাগরি সিলেক্ট করা থাকে)
        val categoryFromArgs = arguments?.getString("category_name") ?: lastSelectedCategory

        // Arguments take priority over the remembered static category; with neither, the category
        // grid is shown. For example, a fresh instance with no arguments still reopens the last
        // category if lastSelectedCategory is set.
        if (categoryFromArgs != null) {
            showChannels(categoryFromArgs)
        } else {
            setupUI()
        }

        return view
    }

    private fun setupUI() {
        isShowingChannels = false
        rvCategories.visibility = View.VISIBLE
        categoryHeader.visibility = View.GONE
        rvChannels.visibility = View.GONE

        // A host other than MainActivity yields an empty list and an empty grid. distinct keeps
        // first-seen order, so channels in categories A, B, A give the grid [A, B].
        val allChannels = (activity as? MainActivity)?.allChannels ?: emptyList()
        val categories = allChannels.map { it.category }.distinct()

        // ক্যাটাগরি লিস্টে স্প্যান কাউন্ট ৩
        rvCategories.layoutManager = GridLayoutManager(context, 3)
        
        rvCategories.adapter = CategoryAdapter(categories, allChannels) { category -> 
            showChannels(category) 
        }
        
        // ক্যাটাগরি লিস্ট এ স্ক্রল লেভেল ঠিক করা
        rvCategories.post {
            // Posted so the restore runs after the adapter just set is attached; with no saved
            // state the grid stays at the top.
            categoriesScrollState?.let { rvCategories.layoutManager?.onRestoreInstanceState(it) }
        }
    }

    private fun showChannels(category: String) {
        currentCategory = category
        lastSelectedCategory = category // সিলেকশন স্ট্যাটিক ভেরিয়েবলে সেভ রাখা হলো
        // Keeps the category across view recreation; it does nothing if the fragment has no
        // arguments bundle.
        arguments?.putString("category_name", category)
        isShowingChannels = true

        rvCategories.visibility = View.GONE
        categoryHeader.visibility = View.VISIBLE
        rvChannels.visibility = View.VISIBLE

        val allChannels = (activity as? MainActivity)?.allChannels ?: emptyList()
        // Exact string match on category; no matches give an empty grid.
        val filteredChannels = allChannels.filter { it.category == category }

        // ক্যাটাগরির ভেতরের চ্যানেল লিস্টেও স্প্যান কাউন্ট ৩
        rvChannels.layoutManager = GridLayoutManager(context, 3)

        // The click handler saves the scroll position first, so the channel grid comes back at the
        // same place after the player closes.
        val adapter = ChannelAdapter(filteredChannels, true) { channel ->
            // প্লেয়ারে যাওয়ার আগে বর্তমান স্ক্রল পজিশন সেভ করা
            channelsScrollState = rvChannels.layoutManager?.onSaveInstanceState()
            
            val intent = Intent(requireContext(), PlayerActivity::class.java).apply {
                putExtra("VIDEO_URL", channel.url)
                putExtra("CHANNEL_NAME", channel.name)
                putExtra("CATEGORY", channel.category)
                putExtra("CHANNEL_DATA", channel)
                putExtra("FROM_SECTION", R.id.nav_categories)
            }
            startActivity(intent)
        }
        rvChannels.adapter = adapter
        
        // চ্যানেল লিস্ট লোড এর পর স্ক্রল লেভেল রিষ্টোর করা যাতে উপরে না চলে যায়
        rvChannels.post {
            // Same deferred restore as the category grid; onBackPressed nulls this state, so
            // re-entering a category starts at the top.
            channelsScrollState?.let { rvChannels.layoutManager?.onRestoreInstanceState(it) }
        }
    }

    fun isShowingChannels(): Boolean = isShowingChannels

    /**
     * Clears the remembered category and channel scroll but keeps categoriesScrollState, so the
     * category grid returns to where the user was.
     */
    fun onBackPressed() {
        // ব্যাক করে মেইন লিস্টে গেলে পুরনো চ্যানেল সেভ রাখার প্রয়োজন নেই
        channelsScrollState = null
        lastSelectedCategory = null
        arguments?.remove("category_name")
        setupUI()
    }

    /**
     * Rebuilds whichever view is showing, keeping the user inside the current category. A fragment
     * with no view yet builds it from the fresh data when the view is created.
     */
    fun refreshData() {
        // Before onCreateView the lateinit views are unset and touching them would throw; that
        // later onCreateView reads the current data anyway.
        if (!::rvCategories.isInitialized) return
        if (isShowingChannels && currentCategory != null) {
            // The non-null assertion holds because of the check just above; a mutable property
            // cannot be smart-cast.
            showChannels(currentCategory!!)
        } else {
            setupUI()
        }
    }

    override fun onPause() {
        super.onPause()
        // ব্যাকগ্রাউন্ডে যাওয়ার আগে কারেন্ট স্ক্রল পজিশন সেভ করা
        if (::rvCategories.isInitialized && !isShowingChannels) {
            // Only the visible grid's position is saved, since the hidden grid's position was
            // already saved when the user left it.
            categoriesScrollState = rvCategories.layoutManager?.onSaveInstanceState()
        } else if (::rvChannels.isInitialized && isShowingChannels) {
            channelsScrollState = rvChannels.layoutManager?.onSaveInstanceState()
        }
    }

    /**
     * Declared inner so its click handler can reach rvCategories and the companion scroll state.
     */
    private inner class CategoryAdapter(
        private val categories: List<String>,
        private val allChannels: List<Channel>,
        private val onClick: (String) -> Unit
    ) : RecyclerView.Adapter<CategoryAdapter.ViewHolder>() {

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val name: TextView = view.findViewById(R.id.tvTitle)
            val logo: ImageView = view.findViewById(R.id.ivLogo)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_grid_card, parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val cat = categories[position]
            holder.name.text = cat
            // The logo comes from the first channel in that category; a missing or empty URL falls
            // back to the default drawable, which also serves as placeholder and error image.
            val logoUrl = allChannels.find { it.category == cat }?.categoryLogo
            Glide.with(holder.itemView.context)
                .load(if (logoUrl.isNullOrEmpty()) R.drawable.ic_default_logo else logoUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_default_logo)
                .error(R.drawable.ic_default_logo)
                .into(holder.logo)
            
            // The listener is set again on every bind so a recycled holder opens its current
            // category, not an earlier one.
            holder.itemView.setOnClickListener { 
                // ক্যাটাগরি ক্লিক করার আগে স্ক্রল পজিশন সেভ করা
                categoriesScrollState = rvCategories.layoutManager?.onSaveInstanceState()
                onClick(cat) 
            }
        }

        override fun getItemCount() = categories.size
    }
}
