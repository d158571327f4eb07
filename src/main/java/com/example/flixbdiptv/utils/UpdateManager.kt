package com.example.flixbdiptv.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.example.flixbdiptv.BuildConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/**
 * Fetches the update descriptor ({"versionCode", "versionName", "url"}) and offers the new APK when
 * its versionCode is above this build's; anything else, a failure included, stays silent.
 */
object UpdateManager {

    // Where the descriptor is served; a run or a test points it at this machine.
    var updateUrl = "https://playlist-host.example/update.json"

    fun checkForUpdates(activity: Activity) {
        // The scope is not tied to the activity, which is why showUpdateDialog checks the
        // activity's state first.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val request = Request.Builder().url(updateUrl).build()
                // The status code is not checked. An empty body, an HTML error page or a missing
                // field throws here and is swallowed below.
                val json = JSONObject(OkHttpClient().newCall(request).execute().body?.string() ?: "")
                // The comparison is strict, so an equal versionCode never prompts.
                if (json.getInt("versionCode") > BuildConfig.VERSION_CODE) {
                    val versionName = json.getString("versionName")
                    val url = json.getString("url")
                    withContext(Dispatchers.Main) { showUpdateDialog(activity, versionName, url) }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun showUpdateDialog(activity: Activity, versionName: String, url: String) {
        // The activity may have finished while the request was running.
        if (activity.isFinishing || activity.isDestroyed) return
        AlertDialog.Builder(activity).setTitle("Update Available")
            .setMessage("Version $versionName is available. Update now?")
            .setPositiveButton("Update") { _, _ -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
            .setNegativeButton("Later", null)
            .show()
    }
}
