/*
 * Feeds M3U text to M3UParser.parse and checks the Channel fields it builds. The tests cover
 * attribute quoting, category and logo choice, per-URL extra lines, naming of unnamed entries, and
 * the merging of repeated names into links.
 */
package com.example.flixbdiptv

import com.example.flixbdiptv.models.OtherLink
import com.example.flixbdiptv.utils.M3UParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class M3UParserTest {

    @Test
    fun readsAttributesInEitherQuotesTheGroupTagsAndTheNameAfterTheLastComma() {
        val channels = M3UParser.parse(
            """
            #EXTM3U
            #EXTINF:-1 tvg-logo="http://logos.test/a.png" group-title="News" group-logo='http://logos.test/news.png',Dhaka, News A
            http://streams.test/a
            #EXTINF:-1 tvg-logo='http://logos.test/b.png' group-title='Films',B
            #EXTGRP:Movies
            http://streams.test/b
            #EXTINF:-1,C
            http://streams.test/c
            """.trimIndent()
        )
        // The name is what follows the last comma, trimmed: "Dhaka, News A" gives "News A".
        assertEquals(listOf("News A", "B", "C"), channels.map { it.name })
        // A missing tvg-logo gives an empty string, not null.
        assertEquals(listOf("http://logos.test/a.png", "http://logos.test/b.png", ""), channels.map { it.logo })
        // An #EXTGRP line after the entry overrides group-title, so Films becomes Movies; an entry
        // with no group falls into General.
        assertEquals(listOf("News", "Movies", "General"), channels.map { it.category })
        // group-logo in single quotes becomes the category logo; entries without one get an empty
        // string.
        assertEquals(listOf("http://logos.test/news.png", "", ""), channels.map { it.categoryLogo })
    }

    @Test
    fun theKeyUserAgentAndCookieBelongToTheNextUrlOnly() {
        val channels = M3UParser.parse(
            """
            #EXTINF:-1 group-title="Movies",Movie Max
            #KODIPROP:inputstream.adaptive.license_key=0123abcd:4567ef89
            #EXTVLCOPT:http-user-agent=FlixPlayer/1.0
            #EXTHTTP:{"cookie":"session=abc"}
            http://streams.test/movie.mpd
            #EXTINF:-1 group-title="Movies",Plain
            http://streams.test/plain
            """.trimIndent()
        )
        // The KODIPROP license key is kept as the raw "kid:key" text; PlayerActivity turns it into
        // a ClearKey response later.
        assertEquals("0123abcd:4567ef89", channels[0].drmKey)
        assertEquals("FlixPlayer/1.0", channels[0].userAgent)
        assertEquals("session=abc", channels[0].cookie)
        // The second URL has no extra lines of its own, so all three values are null and nothing
        // carries over from the first.
        assertNull(channels[1].drmKey)
        assertNull(channels[1].userAgent)
        assertNull(channels[1].cookie)
    }

    @Test
    fun unnamedEntriesAreNumberedAndARepeatedNameAddsLinksToTheFirstChannel() {
        val channels = M3UParser.parse(
            """
            #EXTINF:-1 group-title="Sports" tvg-logo="http://logos.test/s.png",Sports One
            http://streams.test/s1
            #EXTINF:-1 group-title="Other",
            http://streams.test/unnamed
            #EXTINF:-1 group-title="Other" tvg-logo="http://logos.test/x.png",Sports One
            http://streams.test/s1-b
            #EXTINF:-1,Sports One
            http://streams.test/s1-c
            """.trimIndent()
        )
        // The unnamed second entry comes out as Channel 2. The two later Sports One entries add no
        // channels of their own, so only two remain.
        assertEquals(listOf("Sports One", "Channel 2"), channels.map { it.name })
        val sports = channels[0]
        // The first Sports One keeps its own category and logo; the later entries' Other group and
        // logo are ignored.
        assertEquals("Sports", sports.category)
        assertEquals("http://logos.test/s.png", sports.logo)
        // Merged URLs are numbered from Link 2, since the channel's own URL counts as link 1.
        assertEquals(
            listOf(OtherLink("Link 2", "http://streams.test/s1-b"), OtherLink("Link 3", "http://streams.test/s1-c")),
            sports.otherLinks
        )
    }
}
