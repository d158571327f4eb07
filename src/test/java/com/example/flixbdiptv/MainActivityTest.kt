/*
 * Runs MainActivity under Robolectric against MockWebServer routes made by serve. The tests cover
 * the playlist fetch and its file cache, recreation from saved state, favorites, search, tab
 * switching, back handling, incoming intents, the update check and the settings icon. idleUntil
 * and idleFor advance the main looper, while network and update work run on other threads, so the
 * tests wait on request counts or toasts instead of fixed steps.
 */
package com.example.flixbdiptv

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.example.flixbdiptv.fragments.CategoriesFragment
import com.example.flixbdiptv.fragments.FavoritesFragment
import com.example.flixbdiptv.fragments.LiveEventsFragment
import com.example.flixbdiptv.fragments.SportsFragment
import com.example.flixbdiptv.utils.M3UParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * The fragment currently shown in main_container, which is how the tests tell which tab is
     * open.
     */
    private fun MainActivity.fragment() = supportFragmentManager.findFragmentById(R.id.main_container)
    /**
     * The toolbar title as plain text.
     */
    private fun MainActivity.title() = findViewById<TextView>(R.id.tvToolbarTitle).text.toString()

    @Test
    fun fetchesThePlaylistCachesItAndRefreshesTheOpenTab() {
        // Only the playlist path is served; the asserts below read the list, the cache file and
        // the application's channel list.
        val server = serve("/Live-tv.m3u" to PLAYLIST)
        val main = startMain(server)
        idleUntil { main.list(R.id.rvMatches).adapter?.itemCount == 2 }
        // The Live tab shows only the two Live Events entries out of the five channels in
        // PLAYLIST.
        assertEquals(listOf("Live: Dhaka vs Khulna", "Upcoming: Sylhet vs Rangpur"), titles(main.list(R.id.rvMatches)))
        // The fetched text is written unchanged to playlist_cache.m3u in filesDir.
        assertEquals(PLAYLIST, File(main.filesDir, "playlist_cache.m3u").readText())
        assertEquals(5, (main.application as MyApplication).allChannels.size)

        // The refresh icon fetches again.
        val before = server.requestCount
        main.findViewById<View>(R.id.ivRefresh).performClick()
        // The wait ends once the server has seen at least one request more than before the click.
        idleUntil { server.requestCount > before }
    }

    @Test
    fun aFailedFetchWarnsOnlyWhenNothingIsLoaded() {
        val server = serve()
        // Shutting the server down before start makes every request fail.
        server.shutdown()
        startMain(server)
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        // The warning shows here because no cache file exists and nothing is loaded yet.
        assertEquals("Network error. Please check your internet.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aFailedFetchWithTheCacheLoadedStaysSilentAndAnEmptyBodyOrAnErrorPageKeepsTheCache() {
        val app = RuntimeEnvironment.getApplication()
        // The cache exists before start, so the list can be built before any network reply.
        File(app.filesDir, "playlist_cache.m3u").writeText(PLAYLIST)
        // The playlist and the update descriptor both get an error page.
        val errorPage = MockWebServer().apply { repeat(2) { enqueue(MockResponse().setResponseCode(503).setBody("<html>Service Unavailable</html>")) } }
        // This runs twice: once with an empty playlist body and once with an error page.
        for (server in listOf(serve("/Live-tv.m3u" to ""), errorPage)) {
            val main = startMain(server)
            // Two rows right after start come from the cache alone.
            assertEquals(2, main.list(R.id.rvMatches).adapter?.itemCount)
            // Two requests means both the playlist and the update descriptor were asked for before
            // the checks below run.
            idleUntil { server.requestCount >= 2 }
            idleFor(100)
            assertNull(ShadowToast.getTextOfLatestToast())
            // Neither an empty body nor an error page may overwrite the cached file.
            assertEquals(PLAYLIST, File(app.filesDir, "playlist_cache.m3u").readText())
            assertEquals(2, main.list(R.id.rvMatches).adapter?.itemCount)
        }
    }

    @Test
    fun aRecreatedScreenKeepsItsTabAndTitleAndRebuildsFromTheCache() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        File(app.filesDir, "playlist_cache.m3u").writeText(PLAYLIST)
        // Each entry gives a tab, the title it must restore and the list that must be filled
        // again.
        val tabs = listOf(Triple(R.id.nav_live, "Live Events", R.id.rvMatches), Triple(R.id.nav_categories, "Categories", R.id.rvCategories), Triple(R.id.nav_sports, "Sports", R.id.rvSportsGrid))
        for ((tab, title, list) in tabs) {
            val controller = mainController(serve(), M3UParser.parse(PLAYLIST))
            controller.get().click(tab)
            // As when Android ends the process in the background: the saved state stays, the list
            // in memory is gone.
            val state = Bundle()
            controller.pause().saveInstanceState(state).stop().destroy()
            // Clearing allChannels leaves the cache file as the only source the restored screen
            // can rebuild from.
            app.allChannels = emptyList()
            // Only create runs here, so the restored fragment exists but has no view yet.
            val restored = Robolectric.buildActivity(MainActivity::class.java).create(state)
            // The restored tab has no view yet: a refresh now leaves it to be built from the list.
            restored.get().updateUIInstantly()
            val main = restored.start().restoreInstanceState(state).postCreate(state).resume().visible().get()
            idleFor(500)
            assertEquals(title, main.title())
            assertTrue(titles(main.list(list)).isNotEmpty())
            // The tab label under the icon is visible only for the selected tab, so tv_live shows
            // only when Live was the restored tab.
            assertEquals(tab == R.id.nav_live, main.findViewById<View>(R.id.tv_live).visibility == View.VISIBLE)
            // After the restore, switching tabs must still work and move the label to Live.
            main.click(R.id.nav_live)
            assertTrue(main.fragment() is LiveEventsFragment)
            assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tv_live).visibility)
        }
    }

    @Test
    fun aLongPressTogglesAFavoriteThatTheStarShowsAndARestartKeeps() {
        val server = serve()
        val channels = M3UParser.parse(PLAYLIST)
        var main = startMain(server, channels)
        // A long press on the first Live row marks that channel as a favorite.
        longPress(main.list(R.id.rvMatches), 0)
        assertEquals("Added to Favorites", ShadowToast.getTextOfLatestToast())
        main.click(R.id.ivStar)
        assertTrue(main.fragment() is FavoritesFragment)
        assertEquals("Favorites", main.title())
        // The Favorites screen uses the rvSportsGrid id for its list.
        assertEquals(listOf("Live: Dhaka vs Khulna"), titles(main.list(R.id.rvSportsGrid)))

        // A second activity over the same data must see the stored favorite, so favorites outlive
        // the first activity.
        main = startMain(server, channels)
        assertEquals(listOf(channels[0]), main.getFavoriteChannels())
        // Toggling a channel that is already a favorite removes it.
        main.toggleFavorite(channels[0])
        assertEquals("Removed from Favorites", ShadowToast.getTextOfLatestToast())
        assertTrue(main.getFavoriteChannels().isEmpty())
    }

    private fun search(main: MainActivity, query: String) {
        main.findViewById<View>(R.id.ivSearch).performClick()
        // The query box is reached through the dialog's custom FrameLayout, then its first child
        // FrameLayout, then that one's first child EditText.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        (dialog.findViewById<FrameLayout>(androidx.appcompat.R.id.custom)!!.let { it.getChildAt(0) as FrameLayout }.getChildAt(0) as EditText).setText(query)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleFor(500)
    }

    @Test
    fun searchFindsChannelsByNameAndIgnoresABlankQuery() {
        val main = startMain(serve(), M3UParser.parse(PLAYLIST))
        // A query of spaces only counts as blank: the screen stays on Live and no toast appears.
        search(main, "   ")
        assertTrue(main.fragment() is LiveEventsFragment)
        assertNull(ShadowToast.getTextOfLatestToast())

        search(main, "nothing like this")
        assertEquals("No channels found", ShadowToast.getTextOfLatestToast())

        // The lowercase query finds names with a capital S, so matching here does not depend on
        // case.
        search(main, "sport")
        assertTrue(main.fragment() is FavoritesFragment)
        // Results reuse the Favorites screen, with the query in the title.
        assertEquals("Results: sport", main.title())
        assertEquals(listOf("Sports One", "World Sport News"), titles(main.list(R.id.rvSportsGrid)))
    }

    @Test
    fun theBottomNavigationSwitchesTabsHighlightsTheChosenOneAndSetsTheTitle() {
        val main = startMain(serve(), M3UParser.parse(PLAYLIST))
        assertEquals("Live Events", main.title())
        // The click helper switches at once, so the next asserts need no waiting.
        main.click(R.id.nav_sports)
        assertTrue(main.fragment() is SportsFragment)
        assertEquals("Sports", main.title())
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tv_sports).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.tv_live).visibility)
        assertEquals(listOf("Sports One", "World Sport News"), titles(main.list(R.id.rvSportsGrid)))

        // A plain performClick goes through the animated label change, so the asserts wait until
        // it ends.
        main.findViewById<View>(R.id.nav_categories).performClick()
        // The labels fade out and in one after the other, 400 ms each.
        repeat(4) { idleFor(400) }
        assertTrue(main.fragment() is CategoriesFragment)
        assertEquals("Categories", main.title())
        assertEquals(View.GONE, main.findViewById<View>(R.id.tv_sports).visibility)
    }

    @Test
    fun backReturnsToLiveAndOnLiveExitsOnlyOnASecondPressWithinTwoSeconds() {
        val main = startMain(serve(), M3UParser.parse(PLAYLIST))
        main.click(R.id.nav_fav)
        // Back from any tab other than Live returns to Live rather than leaving.
        main.onBackPressedDispatcher.onBackPressed()
        idleFor(500)
        assertTrue(main.fragment() is LiveEventsFragment)
        assertEquals("Live Events", main.title())

        main.onBackPressedDispatcher.onBackPressed()
        assertEquals("Tap again to exit", ShadowToast.getTextOfLatestToast())
        // Waiting 2100 ms lets the first press expire, so the next press counts as a new first
        // press and does not exit.
        idleFor(2100)
        main.onBackPressedDispatcher.onBackPressed()
        assertFalse(main.isFinishing)
        idleFor(1000)
        // This press comes 1000 ms after the one before, inside the two-second window, so the
        // activity finishes.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun handleIntentOpensTheSectionTheCategoryOrLive() {
        // The controller lets the test deliver intents through newIntent to the running activity.
        val controller = mainController(serve(), M3UParser.parse(PLAYLIST))
        val main = controller.get()
        main.click(R.id.nav_sports)
        // No extras keep the screen that is showing.
        controller.newIntent(Intent())
        idleFor(500)
        assertTrue(main.fragment() is SportsFragment)

        // A categories section with a category opens that category's channel list, not the grid,
        // and marks the Categories tab.
        controller.newIntent(Intent().putExtra("FROM_SECTION", R.id.nav_categories).putExtra("START_CATEGORY", "News"))
        idleFor(500)
        val categories = main.fragment() as CategoriesFragment
        assertTrue(categories.isShowingChannels())
        assertEquals(listOf("World Sport News", "News 24"), titles(main.list(R.id.rvChannels)))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tv_categories).visibility)

        // START_CATEGORY alone also opens the category, and the title shows the category name.
        controller.newIntent(Intent().putExtra("START_CATEGORY", "Sports"))
        idleFor(500)
        assertEquals("Sports", main.title())
        assertEquals(listOf("Sports One"), titles(main.list(R.id.rvChannels)))
        (main.fragment() as CategoriesFragment).onBackPressed()
    }

    @Test
    fun theUpdateCheckOffersOnlyAHigherVersion() {
        val url = "http://apk.test/app-3.0.apk"
        // Version 3 is above this build's version code here, which is why the dialog must appear.
        val main = startMain(serve("/update.json" to """{"versionCode": 3, "versionName": "3.0", "url": "$url"}"""))
        idleUntil { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Update Available", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // Update opens the descriptor's URL with ACTION_VIEW; the intent is recorded, not
        // followed.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleFor(500)
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(url, opened.dataString)
    }

    @Test
    fun theUpdateCheckStaysSilentForAnEqualVersionOrAnUnreachableHost() {
        // An equal versionCode is not higher, so no dialog may appear.
        val equal = serve("/update.json" to """{"versionCode": ${BuildConfig.VERSION_CODE}, "versionName": "2.0", "url": "x"}""")
        startMain(equal)
        // Waiting for two requests makes sure the update descriptor was fetched before checking
        // that no dialog appeared.
        idleUntil { equal.requestCount >= 2 }
        idleFor(100)
        assertNull(ShadowDialog.getLatestDialog())

        val gone = serve()
        gone.shutdown()
        startMain(gone)
        // The check runs on Dispatchers.IO threads, which looper idling does not advance, so real
        // time is given for the failed request first.
        Thread.sleep(300)
        idleFor(100)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun theSettingsIconOpensThePlaylistSetup() {
        val main = startMain(serve())
        main.findViewById<View>(R.id.ivSettings).performClick()
        // Only the started intent's target class is checked; the setup screen itself is not
        // opened.
        assertEquals(PlaylistSetupActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }
}
