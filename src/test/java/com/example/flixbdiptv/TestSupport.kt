package com.example.flixbdiptv

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.example.flixbdiptv.models.Channel
import com.example.flixbdiptv.utils.UpdateManager
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

const val PLAYLIST = """#EXTM3U
#EXTINF:-1 group-title="Live Events",Live: Dhaka vs Khulna
http://streams.test/live
#EXTINF:-1 group-title="Live Event",Upcoming: Sylhet vs Rangpur
http://streams.test/upcoming
#EXTINF:-1 group-title="Sports" group-logo="http://logos.test/sports.png",Sports One
http://streams.test/sports1
#EXTINF:-1 group-title="Sports",Sports One
http://streams.test/sports1-backup
#EXTINF:-1 group-title="News",World Sport News
http://streams.test/news-sport
#EXTINF:-1 group-title="News",News 24
http://streams.test/news24
"""

/** Serves each path's body (an absent path answers 404 with an empty body). */
fun serve(vararg bodies: Pair<String, String>) = MockWebServer().apply {
    dispatcher = object : Dispatcher() {
        override fun dispatch(request: RecordedRequest): MockResponse {
            val body = bodies.toMap()[request.path] ?: return MockResponse().setResponseCode(404)
            return MockResponse().setBody(body)
        }
    }
    start()
}

/** Launches MainActivity as the app does, fetching its playlist and update descriptor from [server]. */
fun startMain(server: MockWebServer, channels: List<Channel> = emptyList()) = mainController(server, channels).get()

fun mainController(server: MockWebServer, channels: List<Channel> = emptyList()): ActivityController<MainActivity> {
    ShadowChoreographer.setPaused(true)
    val app = RuntimeEnvironment.getApplication() as MyApplication
    app.allChannels = channels
    app.getSharedPreferences("Playlist", Context.MODE_PRIVATE).edit()
        .putString("playlist_url", server.url("/Live-tv.m3u").toString()).commit()
    UpdateManager.updateUrl = server.url("/update.json").toString()
    return Robolectric.buildActivity(MainActivity::class.java).setup()
}

/** Opens the player as the lists do, with [fromSection] where the list sends one. */
fun openPlayer(channel: Channel, fromSection: Int? = null): PlayerActivity {
    val intent = Intent(RuntimeEnvironment.getApplication(), PlayerActivity::class.java)
        .putExtra("VIDEO_URL", channel.url)
        .putExtra("CHANNEL_NAME", channel.name)
        .putExtra("CATEGORY", channel.category)
        .putExtra("CHANNEL_DATA", channel as Parcelable)
    fromSection?.let { intent.putExtra("FROM_SECTION", it) }
    return Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()
}

fun Activity.list(id: Int): RecyclerView = findViewById(id)

/** Taps a view and lets the screen settle (fragment transactions, dialog buttons). */
fun Activity.click(id: Int) {
    findViewById<View>(id).performClick()
    idleFor(500)
}

/** Runs the main looper's tasks due in the next [millis] milliseconds. */
fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** Idles the main looper until [done] holds, while background work (fetches, the player) goes on. */
fun idleUntil(step: Long = 0, done: () -> Boolean) {
    for (i in 1..400) {
        idleFor(step)
        if (done()) return
        Thread.sleep(25)
    }
    throw AssertionError("condition not reached")
}

@Suppress("UNCHECKED_CAST")
private fun holder(list: RecyclerView, position: Int): RecyclerView.ViewHolder {
    val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    return adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }
}

/** The titles a list shows, row by row. */
fun titles(list: RecyclerView): List<String> = (0 until (list.adapter?.itemCount ?: 0)).map { position ->
    val row = holder(list, position).itemView
    (row.findViewById<TextView>(R.id.tvTitle) ?: row.findViewById<TextView>(R.id.tvTeam1) ?: row.findViewById(R.id.tvLinkTitle)).text.toString()
}

fun tap(list: RecyclerView, position: Int) = holder(list, position).itemView.performClick()

fun longPress(list: RecyclerView, position: Int) = holder(list, position).itemView.performLongClick()
