package com.example.flixbdiptv

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

class SplashActivity : AppCompatActivity() {

    private val footerText = "Live TV & Streaming Platform"
    private val handler = Handler(Looper.getMainLooper())
    private val animators = mutableListOf<ObjectAnimator>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        startLogoAnimations()
        startTypewriterEffect()

        // Navigation fires 3000 ms after onCreate whether or not the animations or the typewriter
        // text have finished, unless the splash is destroyed first.
        handler.postDelayed({
            navigateToMain()
        }, 3000)
    }

    private fun startTypewriterEffect() {
        val tvFooter = findViewById<TextView>(R.id.tvFooter)
        tvFooter?.text = ""
        // One delayed post per character: character i appears at 500 + i*100 ms, so the
        // 28-character footer ends at 3200 ms, after the 3000 ms navigation.
        for (i in footerText.indices) {
            handler.postDelayed({
                // Safe-call keeps queued posts from failing if the layout has no tvFooter; each
                // post appends exactly one character.
                tvFooter?.append(footerText[i].toString())
            }, (500 + i * 100).toLong()) // Start after 500ms
        }
    }

    override fun onDestroy() {
        // The pending navigation and footer posts and the endless animations end with the splash.
        handler.removeCallbacksAndMessages(null)
        animators.forEach { it.cancel() }
        super.onDestroy()
    }

    private fun navigateToMain() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish() // Close splash activity
    }

    private fun startLogoAnimations() {
        val logo = findViewById<View>(R.id.ivSplashLogo)
        val border = findViewById<View>(R.id.ivRotatingBorder)

        // Each animation starts only if its view exists in the layout; both repeat forever until
        // the activity is destroyed.
        logo?.let {
            val pulseAnim = ObjectAnimator.ofPropertyValuesHolder(
                it,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.05f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.05f, 1f)
            )
            pulseAnim.duration = 2000
            pulseAnim.repeatCount = ObjectAnimator.INFINITE
            pulseAnim.repeatMode = ObjectAnimator.RESTART
            pulseAnim.start()
            animators.add(pulseAnim)
        }

        border?.let {
            val rotateAnim = ObjectAnimator.ofFloat(it, View.ROTATION, 0f, 360f)
            rotateAnim.duration = 3000
            // Linear interpolation keeps the rotation speed constant, so the 360-to-0 wrap at each
            // repeat shows no visible slow-down.
            rotateAnim.interpolator = LinearInterpolator()
            rotateAnim.repeatCount = ObjectAnimator.INFINITE
            rotateAnim.start()
            animators.add(rotateAnim)
        }
    }
}
