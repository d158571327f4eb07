/*
 * Runs SplashActivity on a virtual clock. It checks that the splash is still open just before
 * three seconds, that the footer text has started, and that it finishes and starts MainActivity
 * just after. After destroy, the rotating border must stop turning.
 */
package com.example.flixbdiptv

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @Test
    fun typesTheFooterAndOpensMainActivityAfterThreeSeconds() {
        // With the Choreographer paused, animation frames advance only as idleFor moves the clock,
        // so the timings are fixed.
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val splash = controller.get()
        idleFor(2800)
        assertFalse(splash.isFinishing)
        assertTrue(splash.findViewById<android.widget.TextView>(R.id.tvFooter).text.startsWith("Live TV"))
        // 2800 + 300 = 3100 ms passes the three-second mark.
        idleFor(300)
        assertTrue(splash.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)

        // Once the finished splash is destroyed, its endless logo animations stop.
        controller.pause().stop().destroy()
        val border = splash.findViewById<android.view.View>(R.id.ivRotatingBorder)
        // A running animator would change this rotation over 500 ms of frames.
        val rotation = border.rotation
        idleFor(500)
        assertEquals(rotation, border.rotation)
    }
}
