/*
 * Drives PlaylistSetupActivity's add-playlist dialogs under Robolectric, then checks the URL
 * stored in the "Playlist" preferences and what the activity does next. The enter helper clicks a
 * button, fills the newest AlertDialog's text fields in order and confirms. savedUrl reads the
 * stored URL back. One test covers a plain M3U link. The other covers Xtream details, first with
 * an empty field and then complete.
 */
package com.example.flixbdiptv

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PlaylistSetupActivityTest {

    /**
     * Values fill the dialog's EditTexts by position, so their order must match the field order in
     * the dialog layout. The 500 ms idle lets posted work such as the toast, the save and the
     * activity start run before the checks.
     */
    private fun PlaylistSetupActivity.enter(button: Int, vararg values: String) {
        findViewById<View>(button).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog's custom container must hold one ViewGroup whose children are the fields. A
        // different layout makes these casts throw ClassCastException.
        val fields = dialog.findViewById<View>(androidx.appcompat.R.id.custom)!!.let { (it as ViewGroup).getChildAt(0) as ViewGroup }
        values.forEachIndexed { i, value -> (fields.getChildAt(i) as EditText).setText(value) }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleFor(500)
    }

    private fun PlaylistSetupActivity.savedUrl() =
        getSharedPreferences("Playlist", Context.MODE_PRIVATE).getString("playlist_url", null)

    @Test
    fun anM3uUrlIsSavedAndMainActivityOpens() {
        val setup = Robolectric.buildActivity(PlaylistSetupActivity::class.java).setup().get()
        setup.enter(R.id.btnNewM3U, "http://playlists.test/list.m3u")
        assertEquals("http://playlists.test/list.m3u", setup.savedUrl())
        val main = shadowOf(setup).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component?.className)
        // Only the CLEAR_TOP bit is checked, so other flags may also be set.
        assertTrue(main.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        assertTrue(setup.isFinishing)
    }

    @Test
    fun xtreamCodesMakeThePlaylistUrlAndAnEmptyFieldSavesNothing() {
        val setup = Robolectric.buildActivity(PlaylistSetupActivity::class.java).setup().get()
        // The username is blank, so the toast appears, nothing is saved and the activity stays
        // open.
        setup.enter(R.id.btnNewXtream, "http://xtream.test:8080", "", "secret")
        assertEquals("Please fill in every field", ShadowToast.getTextOfLatestToast())
        assertNull(setup.savedUrl())
        assertFalse(setup.isFinishing)

        setup.enter(R.id.btnNewXtream, "http://xtream.test:8080/", "demo", "secret")
        assertEquals("http://xtream.test:8080/get.php?username=demo&password=secret&type=m3u_plus&output=ts", setup.savedUrl())
    }
}
