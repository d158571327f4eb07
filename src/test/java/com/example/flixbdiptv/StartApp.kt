package com.example.flixbdiptv

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.flixbdiptv.utils.UpdateManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/**
 * Not a test: the app's start in Robolectric, its host. Run by name (see the README); it saves the
 * playlist URL as the setup screen does, launches SplashActivity, follows it to MainActivity and
 * prints what the screen shows once the playlist is fetched.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val playlistUrl = System.getProperty("playlistUrl", "http://localhost:8080/Live-tv.m3u")
        UpdateManager.updateUrl = System.getProperty("updateUrl", "http://localhost:8080/update.json")
        ShadowChoreographer.setPaused(true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        splash.getSharedPreferences("Playlist", Context.MODE_PRIVATE).edit().putString("playlist_url", playlistUrl).apply()
        idleFor(3000)
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        val list = main.findViewById<RecyclerView>(R.id.rvMatches)
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        println("Title: " + main.findViewById<TextView>(R.id.tvToolbarTitle).text)
        println("Tab: " + listOf(R.id.tv_live, R.id.tv_categories, R.id.tv_sports, R.id.tv_fav)
            .map { main.findViewById<TextView>(it) }.first { it.isShown }.text)
        ShadowDialog.getLatestDialog()?.let { println("Dialog: " + it.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text) }
        titles(list).forEach { println("Channel: $it") }
    }
}
