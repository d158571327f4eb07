/*
 * Checks that a Channel written to a Parcel and read back through its CREATOR equals the original.
 * It covers both a channel with every field set and one with a null category logo and default
 * fields.
 */
package com.example.flixbdiptv

import android.os.Parcel
import com.example.flixbdiptv.models.Channel
import com.example.flixbdiptv.models.OtherLink
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChannelParcelTest {
    private fun roundTrip(channel: Channel): Channel {
        val parcel = Parcel.obtain()
        channel.writeToParcel(parcel, 0)
        // Reading starts at the parcel's cursor, which sits at the end after writing, so it is
        // rewound to 0 first.
        parcel.setDataPosition(0)
        return Channel.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun aChannelSurvivesAParcelWithItsLinksAndNulls() {
        val full = Channel("News 24", "http://logos.test/n.png", "http://streams.test/n", "News", "http://logos.test/g.png", 42L,
            listOf(OtherLink("Link 2", "http://streams.test/n2"), OtherLink("Link 3", "http://streams.test/n3")),
            "0123:4567", "FlixPlayer/1.0", "session=abc")
        // Channel supports copy and is compared field by field, so the two links must come back in
        // the same order.
        assertEquals(full, roundTrip(full))
        val bare = Channel("Plain", "", "http://streams.test/p", "General", null, 7L)
        // A null category logo and the defaulted fields must also survive the round trip.
        assertEquals(bare, roundTrip(bare))
    }
}
