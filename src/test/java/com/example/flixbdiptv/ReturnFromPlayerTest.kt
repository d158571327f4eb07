/*
 * Checks where PlayerActivity's back action leads. MainActivity is started with one channel and
 * steered through Categories and the News list into the player. That player is built from
 * MainActivity's queued intent, and its back button must return to MainActivity with the section,
 * category and last URL needed to reopen the same list. Players opened with another section, or
 * with none, are checked the same way.
 */
package com.example.flixbdiptv

import android.content.Intent
import android.view.View
import com.example.flixbdiptv.fragments.CategoriesFragment
import com.example.flixbdiptv.models.Channel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReturnFromPlayerTest {

    @Test
    fun backInThePlayerReopensTheSectionItCameFrom() {
        // A single channel in the News category; the back intent must name that category and URL.
        val channel = Channel("News 24", "", "http://streams.test/news24", "News", null)
        // With no bodies, every fetch gets a 404, so the lists come only from the channels handed
        // to the application.
        val main = mainController(serve(), listOf(channel))
        main.get().click(R.id.nav_categories)
        tap(main.get().list(R.id.rvCategories), 0)
        tap(main.get().list(R.id.rvChannels), 0)
        // Switching to Live after the tap shows that the return depends on the back intent, not on
        // the current tab.
        main.get().click(R.id.nav_live)

        val player = Robolectric.buildActivity(PlayerActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup().get()
        player.findViewById<View>(R.id.btnBack).performClick()
        val back = shadowOf(player).nextStartedActivity
        assertTrue(player.isFinishing)
        assertEquals(MainActivity::class.java.name, back.component?.className)
        // The flags are compared exactly, so no other flag may be set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP, back.flags)
        assertEquals("http://streams.test/news24", back.getStringExtra("LAST_URL"))

        // The intent goes to the existing MainActivity, as SINGLE_TOP delivery would.
        main.newIntent(back)
        idleFor(500)
        assertEquals("News", back.getStringExtra("START_CATEGORY"))
        assertEquals(listOf("News 24"), titles(main.get().list(R.id.rvChannels)))
        assertEquals(View.VISIBLE, main.get().findViewById<View>(R.id.tv_categories).visibility)
        (main.get().supportFragmentManager.findFragmentById(R.id.main_container) as CategoriesFragment).onBackPressed()

        // Other sections get no category; Favorites and search results send no section at all.
        val fromSports = openPlayer(channel, R.id.nav_sports)
        // Uses the system back path instead of the button.
        fromSports.onBackPressedDispatcher.onBackPressed()
        val toSports = shadowOf(fromSports).nextStartedActivity
        assertEquals(R.id.nav_sports, toSports.getIntExtra("FROM_SECTION", -1))
        assertFalse(toSports.hasExtra("START_CATEGORY"))

        // Without a section, back only finishes the player and starts nothing.
        val fromFavorites = openPlayer(channel)
        fromFavorites.onBackPressedDispatcher.onBackPressed()
        assertTrue(fromFavorites.isFinishing)
        assertNull(shadowOf(fromFavorites).nextStartedActivity)
    }
}
