package com.example.flixbdiptv

import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

/**
 * Both buttons get click listeners whose bodies are empty, so tapping either one does nothing yet.
 */
class PlaylistSetupActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_playlist_setup)

        val btnM3U = findViewById<TextView>(R.id.btnNewM3U)
        val btnXtream = findViewById<TextView>(R.id.btnNewXtream)

        btnM3U.setOnClickListener {
        }

        btnXtream.setOnClickListener {
        }
    }
}
