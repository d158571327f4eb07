/*
 * Shows two choices for adding a playlist, and each choice opens the same dialog built by askFor
 * with one text field per hint. askFor passes the trimmed field values to a callback only when
 * every field is filled. Both callbacks end in savePlaylist, which stores one URL and hands
 * control to MainActivity.
 */
package com.example.flixbdiptv

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

/**
 * Each button asks for a playlist source: an M3U URL, or an Xtream Codes server, username and
 * password made into its M3U URL. The saved URL is what MainActivity fetches next.
 */
class PlaylistSetupActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_playlist_setup)

        val btnM3U = findViewById<TextView>(R.id.btnNewM3U)
        val btnXtream = findViewById<TextView>(R.id.btnNewXtream)

        // The lambda destructures the one-element list, so url is the single trimmed field value.
        btnM3U.setOnClickListener {
            askFor(getString(R.string.add_new_m3u_playlist), listOf("Playlist URL")) { (url) -> savePlaylist(url) }
        }

        btnXtream.setOnClickListener {
            askFor(getString(R.string.add_new_xtream_codes), listOf("Server URL", "Username", "Password")) { (server, username, password) ->
                savePlaylist("${server.trimEnd('/')}/get.php?username=${Uri.encode(username)}&password=${Uri.encode(password)}&type=m3u_plus&output=ts")
            }
        }
    }

    /**
     * The callback receives the values in the same order as hints, one per field.
     */
    private fun askFor(title: String, hints: List<String>, onSave: (List<String>) -> Unit) {
        val container = LinearLayout(this)
        container.orientation = LinearLayout.VERTICAL
        // The sizes are in dp and are converted to pixels; at density 2.0 this gives 40 px side
        // padding and 20 px top padding.
        val margin = (20 * resources.displayMetrics.density).toInt()
        container.setPadding(margin, (10 * resources.displayMetrics.density).toInt(), margin, 0)
        val inputs = hints.map { hint ->
            EditText(this).apply {
                this.hint = hint
                // Masking depends on the hint text being exactly "Password", so renaming that hint
                // turns the masking off.
                if (hint == "Password") inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                container.addView(this)
            }
        }
        AlertDialog.Builder(this).setTitle(title).setView(container).setPositiveButton("Save") { _, _ ->
            val values = inputs.map { it.text.toString().trim() }
            // The positive button still closes the dialog, so after an empty field nothing is
            // saved and the user must open the dialog again.
            if (values.any { it.isEmpty() }) Toast.makeText(this, "Please fill in every field", Toast.LENGTH_SHORT).show()
            else onSave(values)
        }.setNegativeButton("Cancel", null).show()
    }

    /**
     * Writes to the "Playlist" preferences under "playlist_url", replacing any earlier URL, and
     * apply() writes it without blocking.
     */
    private fun savePlaylist(url: String) {
        getSharedPreferences("Playlist", Context.MODE_PRIVATE).edit().putString("playlist_url", url).apply()
        // CLEAR_TOP removes any activities above an existing MainActivity in the back stack, and
        // finish() keeps this screen from being returned to.
        startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
    }
}
