/*
 * Puts one channel on screen with media3's ExoPlayer and lets the user switch between that
 * channel's links and the other channels of its category without leaving the activity. onCreate
 * reads the channel from the intent, builds the player and its state listener, and binds the
 * custom controls. It then wires back navigation and calls loadChannel. loadChannel rebuilds both
 * lists and calls play, which builds a fresh media source with the channel's headers and, when the
 * key parses, a local ClearKey session. channel and currentUrl always hold what is playing, and
 * the back handler reads both when it reopens MainActivity.
 */
package com.example.flixbdiptv

import android.app.PictureInPictureParams
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.provider.Settings
import android.util.Base64
import android.util.Rational
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.FrameworkMediaDrm
import androidx.media3.exoplayer.drm.LocalMediaDrmCallback
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.flixbdiptv.adapters.ChannelAdapter
import com.example.flixbdiptv.adapters.LinkAdapter
import com.example.flixbdiptv.databinding.ActivityPlayerBinding
import com.example.flixbdiptv.databinding.ExoPlayerControlViewBinding
import com.example.flixbdiptv.models.Channel
import com.example.flixbdiptv.models.OtherLink

/**
 * Plays a channel with its user agent, cookie and ClearKey key, lists its links and the other
 * channels of its category, and on back reopens MainActivity on the section it came from.
 */
class PlayerActivity : AppCompatActivity() {

    /**
     * Inflated in onCreate before anything else touches a view; every other method reaches the
     * layout through it.
     */
    private lateinit var binding: ActivityPlayerBinding
    /**
     * Bound to the custom control layout inside PlayerView, so it is only usable after onCreate
     * has run the bind below.
     */
    private lateinit var controls: ExoPlayerControlViewBinding
    /**
     * Created once in onCreate and reused for every link and channel; it is released in onDestroy
     * and must not be touched after that.
     */
    private lateinit var player: ExoPlayer
    /**
     * Replaced by loadChannel on every channel switch; play reads its headers and key, and back
     * reads its category.
     */
    private lateinit var channel: Channel
    /**
     * The URL last handed to play, which may be one of the other links rather than channel.url;
     * back sends it as LAST_URL.
     */
    private var currentUrl = ""
    /**
     * -1 means no section was sent, and the back handler then only finishes.
     */
    private var fromSection = -1
    /**
     * Flipped only by toggleFullscreen and starts false, so the first tap enters fullscreen.
     */
    private var isFullscreen = false
    /**
     * The order the aspect-ratio button cycles through: FIT, FILL, ZOOM, then FIT again.
     */
    private val resizeModes = listOf(
        AspectRatioFrameLayout.RESIZE_MODE_FIT,
        AspectRatioFrameLayout.RESIZE_MODE_FILL,
        AspectRatioFrameLayout.RESIZE_MODE_ZOOM
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The -1 default matches the value the back handler treats as no section.
        fromSection = intent.getIntExtra("FROM_SECTION", -1)
        // Without a CHANNEL_DATA parcel the channel is rebuilt from separate extras, with an empty
        // logo and a null category logo, so it carries only a name, a URL and a category. Its
        // remaining fields take the constructor defaults.
        channel = intent.getParcelableExtra("CHANNEL_DATA") ?: Channel(
            intent.getStringExtra("CHANNEL_NAME") ?: "", "", intent.getStringExtra("VIDEO_URL") ?: "",
            intent.getStringExtra("CATEGORY") ?: "", null
        )

        // One player serves the whole activity; play swaps its media source instead of building a
        // new player.
        player = ExoPlayer.Builder(this).build()
        binding.playerView.player = player
        // The spinner and the offline panel are driven only from here and from play.
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // Every state other than buffering hides the spinner, including idle and ended.
                binding.progressBar.visibility = if (playbackState == Player.STATE_BUFFERING) View.VISIBLE else View.GONE
                // Only READY clears the offline panel; buffering after an error leaves it showing
                // until play hides it.
                if (playbackState == Player.STATE_READY) binding.offlineContainer.visibility = View.GONE
            }

            // There is no retry: the offline panel stays until the user picks a link or a channel
            // and play runs again.
            override fun onPlayerError(error: PlaybackException) {
                binding.progressBar.visibility = View.GONE
                binding.offlineContainer.visibility = View.VISIBLE
            }
        })

        // The app's exo_player_control_view replaces media3's controller layout inside PlayerView.
        val controller = binding.playerView.findViewById<ViewGroup>(androidx.media3.ui.R.id.exo_controller)
        // This must run before loadChannel, which writes controls.tvTitle; it relies on the custom
        // layout being the controller's first child.
        controls = ExoPlayerControlViewBinding.bind(controller.getChildAt(0))
        // The controls are wired once; their listeners read the player and channel fields at the
        // time of the tap, so they follow channel switches.
        setupControls()
        setupBackNavigation()

        // The first playback goes through the same path as a tap on another channel.
        loadChannel(channel)
    }

    private fun setupControls() {
        // Going through the dispatcher makes the on-screen back button run the same callback as
        // the system back.
        controls.btnBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        controls.btnAspectRatio.setOnClickListener {
            // indexOf finds where the current mode sits in the cycle. For example, FIT is at 0, so
            // (0 + 1) % 3 = 1 picks FILL, and ZOOM at 2 wraps to 0, which is FIT. A mode not in
            // the list gives -1, and (-1 + 1) % 3 = 0 resets to FIT.
            val next = (resizeModes.indexOf(binding.playerView.resizeMode) + 1) % resizeModes.size
            binding.playerView.resizeMode = resizeModes[next]
        }
        controls.btnFullscreenCustom.setOnClickListener { toggleFullscreen() }
        controls.btnPIP.setOnClickListener {
            // The window always asks for 16:9, whatever the stream's own shape is.
            enterPictureInPictureMode(PictureInPictureParams.Builder().setAspectRatio(Rational(16, 9)).build())
        }
        controls.ivVolume.setOnClickListener {
            // Volume is treated as on or off: any level above 0 mutes to 0, and 0 restores full
            // volume 1.
            player.volume = if (player.volume > 0f) 0f else 1f
            // A muted player shows the volume icon dimmed.
            controls.ivVolume.alpha = if (player.volume > 0f) 1f else 0.4f
        }
        // Casting is left to the system cast settings screen rather than done inside the player.
        controls.btnCast.setOnClickListener {
            try {
                startActivity(Intent(Settings.ACTION_CAST_SETTINGS))
            } catch (e: ActivityNotFoundException) {
                // Devices with no activity for the cast settings action end up here instead of
                // crashing on startActivity.
                Toast.makeText(this, "Cast is not available on this device", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Runs at start and again on each tap in the more-channels grid. It replaces the channel and
     * builds new adapters for both lists every time, so neither list keeps the previous channel's
     * rows.
     */
    private fun loadChannel(newChannel: Channel) {
        channel = newChannel
        controls.tvTitle.text = channel.name
        // A TextView runs a marquee only while it is selected, so this lets a long title scroll if
        // the layout uses marquee ellipsizing.
        controls.tvTitle.isSelected = true

        // The main URL is link 1; M3UParser numbers the extra links from 2.
        val links = listOf(OtherLink("Link 1", channel.url)) + channel.otherLinks
        binding.rvLinks.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // A link tap changes only the URL; the channel's user agent, cookie and key still apply to
        // it.
        binding.rvLinks.adapter = LinkAdapter(links) { link, _ -> play(link.url) }

        // The list is empty when the application is not a MyApplication, and then the grid shows
        // nothing.
        val allChannels = (application as? MyApplication)?.allChannels ?: emptyList()
        // Channels are matched by category and dropped by URL, so the current one never lists
        // itself. For example, with News 24 playing, among News 24, World News (News) and Sports
        // One (Sports), only World News remains.
        val moreChannels = allChannels.filter { it.category == channel.category && it.url != channel.url }
        binding.rvMoreChannels.layoutManager = GridLayoutManager(this, 3)
        // A tap reloads this activity in place; fromSection is not changed, so back still returns
        // to the section the player was first opened from.
        binding.rvMoreChannels.adapter = ChannelAdapter(moreChannels, true) { loadChannel(it) }

        // Loading always starts on the main URL, which is link 1.
        play(channel.url)
    }

    /**
     * Each call builds new factories and replaces the player's media source, so the previous
     * stream is dropped.
     */
    private fun play(url: String) {
        currentUrl = url
        binding.offlineContainer.visibility = View.GONE
        // Cross-protocol redirects let an http URL be redirected to https and the other way round.
        val dataSourceFactory = DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
        // The user agent and cookie are set only when present; the cookie goes on as a default
        // header on every request this source makes.
        channel.userAgent?.let { dataSourceFactory.setUserAgent(it) }
        channel.cookie?.let { dataSourceFactory.setDefaultRequestProperties(mapOf("Cookie" to it)) }
        val mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory)
        val mediaItem = MediaItem.Builder().setUri(url)

        // The DRM setup is added only when the key parses; otherwise the stream is played without
        // a DRM configuration.
        clearKeyResponse(channel.drmKey)?.let { keys ->
            // The keys are given locally, so no licence server is asked.
            val drmSessionManager = DefaultDrmSessionManager.Builder()
                .setUuidAndExoMediaDrmProvider(C.CLEARKEY_UUID, FrameworkMediaDrm.DEFAULT_PROVIDER)
                .build(LocalMediaDrmCallback(keys.toByteArray()))
            // The provider hands back the same manager for every item this factory creates.
            mediaSourceFactory.setDrmSessionManagerProvider { drmSessionManager }
            // Marking the item with the ClearKey scheme is what makes the player use the session
            // manager above for it.
            mediaItem.setDrmConfiguration(MediaItem.DrmConfiguration.Builder(C.CLEARKEY_UUID).build())
        }

        // prepare must follow setMediaSource, and playWhenReady makes playback start as soon as
        // the player is ready.
        player.setMediaSource(mediaSourceFactory.createMediaSource(mediaItem.build()))
        player.prepare()
        player.playWhenReady = true
    }

    /**
     * The ClearKey licence response for a KODIPROP key "kid:key" in hex: a JSON Web Key set with
     * both values in unpadded base64url.
     */
    private fun clearKeyResponse(drmKey: String?): String? {
        // A null key, or one that is not a single pair of hex runs joined by one colon after
        // trimming, gives null, and the stream plays without DRM.
        val match = drmKey?.let { Regex("^([0-9a-fA-F]+):([0-9a-fA-F]+)$").find(it.trim()) } ?: return null
        // Each two hex digits become one byte. For example, a 32-digit hex value is 16 bytes,
        // which is 128 bits, and it comes out as 22 base64url characters with no padding and no
        // line break.
        fun base64Url(hex: String) = Base64.encodeToString(
            hex.chunked(2).map { it.toInt(16).toByte() }.toByteArray(),
            Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        )
        // The first hex run is the key id and the second is the key itself; the JSON places them
        // under "kid" and "k".
        val (kid, key) = match.destructured
        return """{"keys":[{"kty":"oct","k":"${base64Url(key)}","kid":"${base64Url(kid)}"}],"type":"temporary"}"""
    }

    private fun toggleFullscreen() {
        isFullscreen = !isFullscreen
        // Sensor landscape lets the device pick either landscape side; leaving fullscreen hands
        // orientation back to the system.
        requestedOrientation = if (isFullscreen) ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        else ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        val params = binding.playerContainer.layoutParams as ConstraintLayout.LayoutParams
        // Outside fullscreen, height 0 with a 16:9 ratio lets the constraints size the player from
        // its width; fullscreen drops the ratio and fills the parent.
        params.height = if (isFullscreen) ConstraintLayout.LayoutParams.MATCH_PARENT else 0
        params.dimensionRatio = if (isFullscreen) null else "16:9"
        // Assigning the params back is what makes the layout re-measure with the new size.
        binding.playerContainer.layoutParams = params
        val others = if (isFullscreen) View.GONE else View.VISIBLE
        // Everything around the player is hidden together in fullscreen and shown again together
        // when leaving it.
        listOf(binding.borderBox, binding.llNotice, binding.rvLinks, binding.rvMoreChannels).forEach { it.visibility = others }
    }

    private fun setupBackNavigation() {
        // The callback is tied to this activity's lifecycle and is enabled from the start, so it
        // takes every back press.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Favorites and search results send no section, so back simply closes the player.
                if (fromSection != -1) {
                    val intent = Intent(this@PlayerActivity, MainActivity::class.java).apply {
                        // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity in the task is
                        // brought to the front and receives the intent through onNewIntent instead
                        // of a new copy being created.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        putExtra("FROM_SECTION", fromSection)
                        // Only the categories section gets START_CATEGORY, so MainActivity can
                        // reopen that category's channel list rather than the grid.
                        if (fromSection == R.id.nav_categories) putExtra("START_CATEGORY", channel.category)
                        // LAST_URL is whichever link was last played, not necessarily the
                        // channel's main URL.
                        putExtra("LAST_URL", currentUrl)
                    }
                    startActivity(intent)
                }
                // The player closes in both cases; with no section this alone returns to whatever
                // screen lies below.
                finish()
            }
        })
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // The controls are hidden while in picture-in-picture and come back when the window
        // returns to full size.
        binding.playerView.useController = !isInPictureInPictureMode
    }

    override fun onPause() {
        super.onPause()
        // Playback keeps going while in picture-in-picture and is paused on any other pause.
        if (!isInPictureInPictureMode) player.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released exactly once, here; nothing may use it afterwards.
        player.release()
    }
}
