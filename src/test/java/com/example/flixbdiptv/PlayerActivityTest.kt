/*
 * Opens PlayerActivity under Robolectric through openPlayer and checks how it plays channels. The
 * tests cover the request headers, the offline state after a failed stream, ClearKey setup,
 * switching links and channels, and each control on the custom bar. What plays is read back from
 * the player's current media item, so no real playback has to succeed.
 */
package com.example.flixbdiptv

import android.view.View
import android.widget.TextView
import androidx.media3.common.C
import androidx.media3.ui.PlayerView
import com.example.flixbdiptv.models.Channel
import com.example.flixbdiptv.models.OtherLink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PlayerActivityTest {

    /**
     * The player attached to the PlayerView; the non-null assertion fails the test if none is set.
     */
    private fun PlayerActivity.player() = findViewById<PlayerView>(R.id.playerView).player!!
    /**
     * The URI of the current media item as text, which is the URL the last play call set.
     */
    private fun PlayerActivity.playing() = player().currentMediaItem?.localConfiguration?.uri.toString()

    @Test
    fun playsTheStreamWithItsHeadersAndShowsTheOfflineStateWhenItFails() {
        // The server answers with text that is no stream, so the player must fail after fetching
        // it.
        val server = serve("/live.m3u8" to "not a playlist")
        val channel = Channel("Sports One", "", server.url("/live.m3u8").toString(), "Sports", null,
            userAgent = "FlixPlayer/1.0", cookie = "session=abc")
        val player = openPlayer(channel)
        assertEquals("Sports One", player.findViewById<TextView>(R.id.tvTitle).text.toString())

        // takeRequest waits up to 10 seconds for the player's first request; the double bang fails
        // the test if none arrives.
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("/live.m3u8", request.path)
        // The User-Agent and Cookie headers must come from the channel's own fields.
        assertEquals("FlixPlayer/1.0", request.getHeader("User-Agent"))
        assertEquals("session=abc", request.getHeader("Cookie"))
        // After the parse error the offline panel shows and the spinner is hidden, as
        // onPlayerError does.
        idleUntil(step = 20) { player.findViewById<View>(R.id.offlineContainer).visibility == View.VISIBLE }
        assertEquals(View.GONE, player.findViewById<View>(R.id.progressBar).visibility)
    }

    @Test
    fun aKodipropKeyPlaysAsClearKey() {
        val channel = Channel("Movie Max", "", "http://streams.test/movie.mpd", "Movies", null,
            drmKey = "0123456789abcdef0123456789abcdef:fedcba9876543210fedcba9876543210")
        val player = openPlayer(channel)
        // A parsed key gives the media item a DRM configuration with the ClearKey scheme.
        assertEquals(C.CLEARKEY_UUID, player.player().currentMediaItem?.localConfiguration?.drmConfiguration?.scheme)
        // The same channel without a key plays with no DRM configuration at all.
        assertNull(openPlayer(channel.copy(drmKey = null)).player().currentMediaItem?.localConfiguration?.drmConfiguration)
    }

    @Test
    fun switchesBetweenLinksAndTheOtherChannelsOfTheCategory() {
        val news = Channel("News 24", "", "http://streams.test/news24", "News", null,
            otherLinks = listOf(OtherLink("Link 2", "http://streams.test/news24-b")))
        val world = Channel("World News", "", "http://streams.test/world", "News", null)
        val sports = Channel("Sports One", "", "http://streams.test/sports", "Sports", null)
        (RuntimeEnvironment.getApplication() as MyApplication).allChannels = listOf(news, world, sports)
        val player = openPlayer(news)

        // Link 1 is the main URL followed by the channel's one extra link; only World News shares
        // the News category.
        assertEquals(listOf("Link 1", "Link 2"), titles(player.list(R.id.rvLinks)))
        assertEquals(listOf("World News"), titles(player.list(R.id.rvMoreChannels)))
        // Index 1 is Link 2, so its URL becomes the playing one.
        tap(player.list(R.id.rvLinks), 1)
        assertEquals("http://streams.test/news24-b", player.playing())

        // Tapping World News reloads the whole screen for that channel.
        tap(player.list(R.id.rvMoreChannels), 0)
        assertEquals("http://streams.test/world", player.playing())
        assertEquals("World News", player.findViewById<TextView>(R.id.tvTitle).text.toString())
        // World News has no extra links, and its grid now lists News 24 while still leaving Sports
        // One out.
        assertEquals(listOf("Link 1"), titles(player.list(R.id.rvLinks)))
        assertEquals(listOf("News 24"), titles(player.list(R.id.rvMoreChannels)))
    }

    @Test
    fun theControlsMuteResizeGoFullscreenAndPause() {
        val player = openPlayer(Channel("News 24", "", "http://streams.test/news24", "News", null))
        player.findViewById<View>(R.id.ivVolume).performClick()
        // The first tap mutes to 0 and the second restores 1.
        assertEquals(0f, player.player().volume)
        player.findViewById<View>(R.id.ivVolume).performClick()
        assertEquals(1f, player.player().volume)

        player.findViewById<View>(R.id.btnAspectRatio).performClick()
        // The view starts in FIT, so one tap moves to the next mode in the cycle, FILL.
        assertEquals(androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FILL, player.findViewById<PlayerView>(R.id.playerView).resizeMode)

        player.findViewById<View>(R.id.btn_fullscreen_custom).performClick()
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, player.requestedOrientation)
        // Fullscreen hides the grid and the second tap shows it again.
        assertEquals(View.GONE, player.list(R.id.rvMoreChannels).visibility)
        player.findViewById<View>(R.id.btn_fullscreen_custom).performClick()
        assertEquals(View.VISIBLE, player.list(R.id.rvMoreChannels).visibility)

        player.findViewById<View>(R.id.btnCast).performClick()
        // Cast only records the system cast settings intent.
        assertEquals(android.provider.Settings.ACTION_CAST_SETTINGS, shadowOf(player).nextStartedActivity.action)

        assertTrue(player.player().playWhenReady)
        // The stock media3 play/pause button still works inside the custom controls and clears
        // playWhenReady.
        player.findViewById<View>(androidx.media3.ui.R.id.exo_play_pause).performClick()
        assertFalse(player.player().playWhenReady)

        player.findViewById<View>(R.id.btnPIP).performClick()
        // The PIP button puts the activity into picture-in-picture mode.
        assertTrue(player.isInPictureInPictureMode)
    }
}
