/*
 * Drives the Live, Categories and Sports tabs of MainActivity under Robolectric with the channel
 * lists given to startMain. Each test checks what the tab's list shows and the extras on the
 * PlayerActivity intent that a tap records. Tapping goes through the tap helper, and
 * shadowOf(main).nextStartedActivity reads the intent without starting the player.
 */
package com.example.flixbdiptv

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.example.flixbdiptv.fragments.CategoriesFragment
import com.example.flixbdiptv.models.Channel
import com.example.flixbdiptv.utils.M3UParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FragmentsTest {

    @Test
    fun liveEventsFiltersLiveAndUpcomingByNameAndRecentAsTheLastFiftyNewestFirst() {
        // The 55 channels alternate by index: the 28 even ones are named Live and the 27 odd ones
        // Upcoming, all in Live Events.
        val live = List(55) { Channel(if (it % 2 == 0) "Live $it" else "Upcoming $it", "", "http://streams.test/$it", "Live Events", null) }
        // The extra News channel is not among the 55 shown, so the tab lists only the Live Events
        // category.
        val main = startMain(serve(), live + Channel("Live elsewhere", "", "http://streams.test/x", "News", null))
        assertEquals(55, titles(main.list(R.id.rvMatches)).size)

        main.click(R.id.btnLive)
        // 28 is the count of even indices from 0 to 54.
        assertEquals(28, titles(main.list(R.id.rvMatches)).size)
        assertTrue(titles(main.list(R.id.rvMatches)).all { it.startsWith("Live ") })
        main.click(R.id.btnUpcoming)
        assertTrue(titles(main.list(R.id.rvMatches)).all { it.startsWith("Upcoming ") })

        main.click(R.id.btnRecent)
        val recent = titles(main.list(R.id.rvMatches))
        // Recent keeps the last 50 of the 55, newest first: index 54 comes first, 53 second, and
        // index 5 last.
        assertEquals(50, recent.size)
        assertEquals("Upcoming 53", recent[1])
        assertEquals("Upcoming 5", recent.last())
        assertTrue(main.list(R.id.rvMatches).layoutManager is GridLayoutManager)

        tap(main.list(R.id.rvMatches), 0)
        val player = shadowOf(main).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, player.component?.className)
        // The first Recent row is index 54, so its URL ends in /54.
        assertEquals("http://streams.test/54", player.getStringExtra("VIDEO_URL"))
        assertEquals(R.id.nav_live, player.getIntExtra("FROM_SECTION", -1))
    }

    @Test
    fun categoriesShowAGridWhoseTapListsTheChannelsAndBackReturnsToTheGrid() {
        val main = startMain(serve(), M3UParser.parse(PLAYLIST))
        main.click(R.id.nav_categories)
        // The category grid keeps the order the categories first appear in PLAYLIST.
        assertEquals(listOf("Live Events", "Live Event", "Sports", "News"), titles(main.list(R.id.rvCategories)))

        // Index 3 is News, which holds World Sport News and News 24.
        tap(main.list(R.id.rvCategories), 3)
        assertEquals(View.GONE, main.list(R.id.rvCategories).visibility)
        assertEquals(listOf("World Sport News", "News 24"), titles(main.list(R.id.rvChannels)))
        tap(main.list(R.id.rvChannels), 1)
        val player = shadowOf(main).nextStartedActivity
        assertEquals("News 24", player.getStringExtra("CHANNEL_NAME"))
        assertEquals(R.id.nav_categories, player.getIntExtra("FROM_SECTION", -1))

        main.click(R.id.btnBackToCategories)
        assertEquals(View.VISIBLE, main.list(R.id.rvCategories).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.categoryHeader).visibility)

        // The back key leaves a category for the grid before any tab logic runs.
        tap(main.list(R.id.rvCategories), 2)
        // The back press is sent while the Sports category is open.
        main.onBackPressedDispatcher.onBackPressed()
        val fragment = main.supportFragmentManager.findFragmentById(R.id.main_container) as CategoriesFragment
        assertFalse(fragment.isShowingChannels())
        assertEquals(View.VISIBLE, main.list(R.id.rvCategories).visibility)
    }

    @Test
    fun sportsListsChannelsWhoseCategoryOrNameHoldsSport() {
        val main = startMain(serve(), M3UParser.parse(PLAYLIST))
        main.click(R.id.nav_sports)
        // Sports One matches by its Sports category and World Sport News, filed under News,
        // matches by name.
        assertEquals(listOf("Sports One", "World Sport News"), titles(main.list(R.id.rvSportsGrid)))
        tap(main.list(R.id.rvSportsGrid), 1)
        val player = shadowOf(main).nextStartedActivity
        // The second grid row is World Sport News, whose URL is the news-sport stream.
        assertEquals("http://streams.test/news-sport", player.getStringExtra("VIDEO_URL"))
        assertEquals(R.id.nav_sports, player.getIntExtra("FROM_SECTION", -1))
    }
}
