/*
 * Runs the app's main screen: a toolbar, a four-tab bottom bar and one fragment container showing
 * live events, categories, sports or favorites. The channel list comes from the application object
 * at start, else from a cached M3U file. A background fetch then downloads the playlist, rewrites
 * the cache, re-parses it and asks the visible fragment to refresh. Tab taps, launch intents, back
 * presses and search all go through updateBottomNavUI, updateToolbarTitle and loadFragment, which
 * keep the selected tab id, highlighted tab, title and shown fragment in step. Favorites are kept
 * as a set of channel URLs in shared preferences and matched against the loaded channels.
 */
package com.example.flixbdiptv

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.example.flixbdiptv.databinding.ActivityMainBinding
import com.example.flixbdiptv.fragments.CategoriesFragment
import com.example.flixbdiptv.fragments.FavoritesFragment
import com.example.flixbdiptv.fragments.LiveEventsFragment
import com.example.flixbdiptv.fragments.SportsFragment
import com.example.flixbdiptv.models.Channel
import com.example.flixbdiptv.utils.M3UParser
import com.example.flixbdiptv.utils.UpdateManager
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding
    /**
     * Set by the first back press on the Live tab and cleared 2000 ms later; a second press inside
     * that window finishes the activity.
     */
    private var doubleBackToExitPressedOnce = false

    /**
     * Written by loadCachedData and fetchPlaylistSilently, each also copying it into MyApplication
     * so a new instance of this activity gets the list in onCreate without parsing again.
     */
    var allChannels: List<Channel> = emptyList()
    private val CACHE_FILE_NAME = "playlist_cache.m3u"
    /**
     * Written only by updateBottomNavUI; selectTab and the back handler read it, and it is saved
     * under "selected_id" across recreation.
     */
    private var currentSelectedId = R.id.nav_live
    // Playlist fetches run here and are cancelled with the activity, so none outlives it.
    private val fetchScope = CoroutineScope(Dispatchers.IO)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // If the application is not a MyApplication, the safe cast yields null and the list starts
        // empty.
        allChannels = (application as? MyApplication)?.allChannels ?: emptyList()

        if (allChannels.isEmpty()) {
            // The cache is read only when the application had no list; the network fetch at the
            // end of onCreate runs either way.
            loadCachedData()
        }

        // --- আপডেট চেক ---
        UpdateManager.checkForUpdates(this)

        binding.tvMarqueeAd.isSelected = true

        setupBottomNavigation()
        setupToolbarActions()
        setupBackNavigation()
        // The fragment manager restores the shown fragment itself, so only the bar highlight and
        // currentSelectedId need restoring here.
        savedInstanceState?.let { updateBottomNavUI(it.getInt("selected_id", R.id.nav_live)) }

        // Intents are handled only on a fresh start, so a rotation does not load a new fragment
        // over the restored one.
        if (savedInstanceState == null) {
            handleIntent(intent)
        }

        fetchPlaylistSilently()
    }

    /**
     * Reads and parses on the calling thread; a missing file, empty content or any read or parse
     * exception leaves allChannels as it was.
     */
    private fun loadCachedData() {
        val file = File(filesDir, CACHE_FILE_NAME)
        if (file.exists()) {
            try {
                val content = file.readText()
                if (content.isNotEmpty()) {
                    allChannels = M3UParser.parse(content)
                    (application as? MyApplication)?.allChannels = allChannels
                    // On a first start nothing has been loaded into the container yet, so this
                    // refresh matches no branch in updateUIInstantly.
                    updateUIInstantly()
                }
            } catch (e: Exception) { e.printStackTrace() }
        }
    }

    /**
     * The URL comes from the "playlist_url" key in the "Playlist" preferences, falling back to a
     * built-in default address. Each call launches a new coroutine, so two quick refresh taps run
     * two fetches.
     */
    private fun fetchPlaylistSilently() {
        fetchScope.launch {
            try {
                val client = OkHttpClient()
                val playlistUrl = getSharedPreferences("Playlist", Context.MODE_PRIVATE).getString("playlist_url", null)
                val request = Request.Builder().url(playlistUrl ?: "https://playlist-host.example/Live-tv.m3u").build()
                // execute blocks until the response arrives, which is why this runs on the IO
                // dispatcher.
                val response = client.newCall(request).execute()
                val content = response.body?.string() ?: ""

                // An error status, or an empty or missing body, leaves both the cache file and the
                // current list untouched, so a failed fetch never wipes the last good playlist.
                if (response.isSuccessful && content.isNotEmpty()) {
                    // The raw text is cached before parsing, so the next cold start reads exactly
                    // what was downloaded.
                    File(filesDir, CACHE_FILE_NAME).writeText(content)
                    allChannels = M3UParser.parse(content)
                    (application as? MyApplication)?.allChannels = allChannels
                    // Fragment views may only be touched on the main thread, hence the switch back
                    // before refreshing.
                    withContext(Dispatchers.Main) { updateUIInstantly() }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    // With channels already on screen, a failed fetch stays silent; the toast
                    // appears only when there is nothing to show.
                    if (allChannels.isEmpty()) {
                        Toast.makeText(this@MainActivity, "Network error. Please check your internet.", Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    /**
     * Only the three listed fragment types are refreshed; a FavoritesFragment is refreshed through
     * toggleFavorite instead.
     */
    fun updateUIInstantly() {
        val current = supportFragmentManager.findFragmentById(R.id.main_container)
        when (current) {
            is CategoriesFragment -> current.refreshData()
            is LiveEventsFragment -> current.updateUI()
            is SportsFragment -> current.refreshData()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("selected_id", currentSelectedId)
    }

    override fun onDestroy() {
        // Cancels any running fetch before the activity is torn down, so it cannot post UI work to
        // a destroyed screen.
        fetchScope.cancel()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return this newest intent rather than the
        // launching one.
        setIntent(intent)
        handleIntent(intent)
    }

    /**
     * Example: FROM_SECTION set to R.id.nav_sports with LAST_URL opens
     * SportsFragment.newInstance(url) on the Sports tab. START_CATEGORY "News" alone opens that
     * category titled "News" with Categories highlighted. With neither extra, Live is loaded only
     * if the container is empty, so a bare onNewIntent keeps the current screen.
     */
    private fun handleIntent(intent: Intent) {
        val fromSection = intent.getIntExtra("FROM_SECTION", -1)
        val targetCategory = intent.getStringExtra("START_CATEGORY")
        val lastMatchUrl = intent.getStringExtra("LAST_URL")

        // -1 is the default for an absent extra. A section id outside the four cases still sets
        // currentSelectedId and clears every tab highlight, but loads no fragment.
        if (fromSection != -1) {
            updateBottomNavUI(fromSection)
            when (fromSection) {
                R.id.nav_live -> { updateToolbarTitle("Live Events"); loadFragment(LiveEventsFragment(), false) }
                R.id.nav_categories -> {
                    updateToolbarTitle("Categories")
                    if (targetCategory != null) loadFragment(CategoriesFragment.newInstance(targetCategory, lastMatchUrl), false)
                    else loadFragment(CategoriesFragment(), false)
                }
                R.id.nav_sports -> { updateToolbarTitle("Sports"); loadFragment(SportsFragment.newInstance(lastMatchUrl), false) }
                R.id.nav_fav -> { updateToolbarTitle("Favorites"); loadFragment(FavoritesFragment.newInstance(getFavoriteChannels()), false) }
            }
        } else if (targetCategory != null) {
            loadFragment(CategoriesFragment.newInstance(targetCategory, lastMatchUrl), false)
            updateToolbarTitle(targetCategory)
            updateBottomNavUI(R.id.nav_categories)
        } else {
            val current = supportFragmentManager.findFragmentById(R.id.main_container)
            if (current == null) {
                loadFragment(LiveEventsFragment(), false)
                updateToolbarTitle("Live Events")
                updateBottomNavUI(R.id.nav_live)
            }
        }
    }

    /**
     * Order matters: a category fragment showing channels steps back first, then the Live tab asks
     * for a double press, and any other screen returns to Live.
     */
    private fun setupBackNavigation() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val current = supportFragmentManager.findFragmentById(R.id.main_container)
                // isShowingChannels lets the categories fragment go back from its channel list to
                // its category list before the activity acts.
                if (current is CategoriesFragment && current.isShowingChannels()) {
                    current.onBackPressed()
                    return
                }
                // Search results sit in a FavoritesFragment without changing currentSelectedId, so
                // this check sends back from results to a fresh Live screen instead of starting
                // the exit prompt.
                if (current !is FavoritesFragment && currentSelectedId == R.id.nav_live) {
                    if (doubleBackToExitPressedOnce) {
                        finish()
                        overridePendingTransition(0, android.R.anim.fade_out)
                    } else {
                        doubleBackToExitPressedOnce = true
                        Toast.makeText(this@MainActivity, "Tap again to exit", Toast.LENGTH_SHORT).show()
                        Handler(Looper.getMainLooper()).postDelayed({ doubleBackToExitPressedOnce = false }, 2000)
                    }
                } else {
                    // Because this callback is always enabled, back never pops the fragment back
                    // stack here; the screen is replaced with Live instead.
                    updateBottomNavUI(R.id.nav_live)
                    updateToolbarTitle("Live Events")
                    loadFragment(LiveEventsFragment(), false)
                }
            }
        })
    }

    private fun setupBottomNavigation() {
        binding.navLive.setOnClickListener { selectTab(R.id.nav_live) }
        binding.navCategories.setOnClickListener { selectTab(R.id.nav_categories) }
        binding.navSports.setOnClickListener { selectTab(R.id.nav_sports) }
        binding.navFav.setOnClickListener { selectTab(R.id.nav_fav) }
    }

    private fun selectTab(itemId: Int) {
        // Tapping the tab that is already selected does nothing, so the current fragment and its
        // scroll state are kept, unless search results were pushed over it.
        if (currentSelectedId == itemId && supportFragmentManager.backStackEntryCount == 0) return
        updateBottomNavUI(itemId)
        val fragment = when (itemId) {
            R.id.nav_live -> { updateToolbarTitle("Live Events"); LiveEventsFragment() }
            R.id.nav_categories -> { updateToolbarTitle("Categories"); CategoriesFragment() }
            R.id.nav_sports -> { updateToolbarTitle("Sports"); SportsFragment() }
            // The favorites fragment gets the list as filtered now; later toggles refresh it
            // through toggleFavorite.
            R.id.nav_fav -> { updateToolbarTitle("Favorites"); FavoritesFragment.newInstance(getFavoriteChannels()) }
            else -> null
        }
        fragment?.let { loadFragment(it, false) }
    }

    /**
     * beginDelayedTransition must come before the changes so the weight, background and label
     * changes animate over 400 ms. With one tab at 1.7 and three at 0.8, the weights total 4.1, so
     * the selected tab gets about 41% of the shared width and each other tab about 20%.
     */
    private fun updateBottomNavUI(itemId: Int) {
        currentSelectedId = itemId
        val transition = AutoTransition().setDuration(400)
        TransitionManager.beginDelayedTransition(binding.bottomNavigation, transition)
        val lpLive = binding.wrapperLive.layoutParams as LinearLayout.LayoutParams
        val lpCat = binding.wrapperCategories.layoutParams as LinearLayout.LayoutParams
        val lpSports = binding.wrapperSports.layoutParams as LinearLayout.LayoutParams
        val lpFav = binding.wrapperFav.layoutParams as LinearLayout.LayoutParams
        lpLive.weight = if (itemId == R.id.nav_live) 1.7f else 0.8f
        lpCat.weight = if (itemId == R.id.nav_categories) 1.7f else 0.8f
        lpSports.weight = if (itemId == R.id.nav_sports) 1.7f else 0.8f
        lpFav.weight = if (itemId == R.id.nav_fav) 1.7f else 0.8f
        // Reassigning layoutParams is what makes the parent lay out again with the new weights.
        binding.wrapperLive.layoutParams = lpLive
        binding.wrapperCategories.layoutParams = lpCat
        binding.wrapperSports.layoutParams = lpSports
        binding.wrapperFav.layoutParams = lpFav

        // Every tab is cleared first so that only the one matching itemId ends up highlighted with
        // its label shown.
        binding.navLive.setBackgroundResource(0); binding.tvLive.visibility = View.GONE
        binding.navCategories.setBackgroundResource(0); binding.tvCategories.visibility = View.GONE
        binding.navSports.setBackgroundResource(0); binding.tvSports.visibility = View.GONE
        binding.navFav.setBackgroundResource(0); binding.tvFav.visibility = View.GONE

        if (itemId == R.id.nav_live) { binding.navLive.setBackgroundResource(R.drawable.bg_nav_item_selected); binding.tvLive.visibility = View.VISIBLE }
        else if (itemId == R.id.nav_categories) { binding.navCategories.setBackgroundResource(R.drawable.bg_nav_item_selected); binding.tvCategories.visibility = View.VISIBLE }
        else if (itemId == R.id.nav_sports) { binding.navSports.setBackgroundResource(R.drawable.bg_nav_item_selected); binding.tvSports.visibility = View.VISIBLE }
        else if (itemId == R.id.nav_fav) { binding.navFav.setBackgroundResource(R.drawable.bg_nav_item_selected); binding.tvFav.visibility = View.VISIBLE }
    }

    private fun setupToolbarActions() {
        binding.ivSearch.setOnClickListener { showSearchDialog() }
        binding.ivStar.setOnClickListener { selectTab(R.id.nav_fav) }
        findViewById<View>(R.id.ivSettings).setOnClickListener { startActivity(Intent(this, PlaylistSetupActivity::class.java)) }
        binding.ivRefresh.setOnClickListener {
            // The 600 ms spin is not tied to the fetch and finishes whether or not the download
            // succeeds.
            it.animate().rotationBy(360f).setDuration(600).start()
            fetchPlaylistSilently()
        }
    }

    private fun showSearchDialog() {
        val input = EditText(this)
        val container = FrameLayout(this)
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        // dp values are turned into pixels: at density 2.0 the side margins are 40 px and the top
        // margin 20 px.
        val margin = (20 * resources.displayMetrics.density).toInt()
        params.setMargins(margin, (10 * resources.displayMetrics.density).toInt(), margin, 0)
        input.layoutParams = params
        input.hint = "Enter channel name..."
        container.addView(input)
        AlertDialog.Builder(this).setTitle("Search Channel").setView(container).setPositiveButton("Search") { _, _ ->
            val query = input.text.toString().trim()
            if (query.isNotEmpty()) {
                // Case-insensitive substring match on the name, so "sport" matches "Star Sports
                // 1".
                val results = allChannels.filter { it.name.contains(query, ignoreCase = true) }
                // Results are the only fragment added with addToBackStack true; a blank query or
                // an empty result leaves the current screen unchanged.
                if (results.isNotEmpty()) { loadFragment(FavoritesFragment.newInstance(results), true); updateToolbarTitle("Results: $query") }
                else Toast.makeText(this, "No channels found", Toast.LENGTH_SHORT).show()
            }
        }.setNegativeButton("Cancel", null).show()
    }

    fun updateToolbarTitle(title: String) { binding.tvToolbarTitle.text = title }
    /**
     * The result follows the order of allChannels, not the order favorites were added. Saved URLs
     * missing from the current list are left out but kept in preferences.
     */
    fun getFavoriteChannels(): List<Channel> {
        val prefs = getSharedPreferences("Favorites", Context.MODE_PRIVATE)
        val favUrls = prefs.getStringSet("favorite_urls", emptySet()) ?: emptySet()
        return allChannels.filter { favUrls.contains(it.url) }
    }
    fun toggleFavorite(channel: Channel) {
        val prefs = getSharedPreferences("Favorites", Context.MODE_PRIVATE)
        // Copied with toMutableSet because SharedPreferences does not allow modifying the set
        // returned by getStringSet.
        val favUrls = prefs.getStringSet("favorite_urls", emptySet())?.toMutableSet() ?: mutableSetOf()
        if (favUrls.contains(channel.url)) { favUrls.remove(channel.url); Toast.makeText(this, "Removed from Favorites", Toast.LENGTH_SHORT).show() }
        else { favUrls.add(channel.url); Toast.makeText(this, "Added to Favorites", Toast.LENGTH_SHORT).show() }
        // apply writes asynchronously, but later reads in this process already see the new set.
        prefs.edit().putStringSet("favorite_urls", favUrls).apply()
        val current = supportFragmentManager.findFragmentById(R.id.main_container)
        // Whatever FavoritesFragment is in the container is reloaded with the full favorites list.
        if (current is FavoritesFragment) current.refreshData(getFavoriteChannels())
    }
    /**
     * Replaces the container's fragment with a fade. Passing true lets the back stack hold the
     * previous fragment.
     */
    fun loadFragment(fragment: Fragment, addToBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction().setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out).replace(R.id.main_container, fragment)
        if (addToBackStack) transaction.addToBackStack(null)
        transaction.commit()
    }
}
