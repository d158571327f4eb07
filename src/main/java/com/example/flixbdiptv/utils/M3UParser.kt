/*
 * Turns M3U playlist text into a list of Channel objects in one pass over its lines. Tag lines set
 * pending attributes in local variables, and each line starting with http uses them up to create a
 * channel. Entries are keyed by name in an insertion-ordered map, so a repeated name adds an extra
 * link to the first channel, and the result keeps first-seen order.
 */
package com.example.flixbdiptv.utils

import com.example.flixbdiptv.models.Channel
import com.example.flixbdiptv.models.OtherLink

object M3UParser {

    fun parse(content: String): List<Channel> {
        val channelMap = linkedMapOf<String, Channel>()
        val lines = content.lines()
        
        var channelName = ""
        var channelLogo = ""
        var channelCategory = "General"
        var channelCategoryLogo = ""
        var channelDrmKey = ""
        var channelUserAgent = ""
        var channelCookie = ""

        // Regex প্যাটার্নগুলো সিঙ্গেল ও ডাবল কোট দুটোই সাপোর্ট করে
        val logoRegex = """tvg-logo\s*=\s*["'](.*?)["']""".toRegex(RegexOption.IGNORE_CASE)
        val groupRegex = """group-title\s*=\s*["'](.*?)["']""".toRegex(RegexOption.IGNORE_CASE)
        val groupLogoRegex = """group-logo\s*=\s*["'](.*?)["']""".toRegex(RegexOption.IGNORE_CASE)

        // Lines are trimmed and blank ones are skipped. A line that matches no branch, such as the
        // #EXTM3U header, is ignored. The when takes only the first matching branch, so the order
        // of the checks matters.
        for (line in lines) {
            val trimmedLine = line.trim()
            if (trimmedLine.isEmpty()) continue

            when {
                // ১. চ্যানেলের মেইন ইনফো (#EXTINF)
                trimmedLine.startsWith("#EXTINF", ignoreCase = true) -> {
                    // নতুন চ্যানেল আসলে আগের চ্যানেলের ডাটাগুলো ক্লিয়ার করা
                    channelName = ""
                    channelLogo = ""
                    channelCategory = "General"
                    channelCategoryLogo = ""

                    // Each regex takes the first quoted value after its attribute, so
                    // tvg-logo="a.png" gives a.png. A missing attribute leaves the default that
                    // was just set.
                    logoRegex.find(trimmedLine)?.let { channelLogo = it.groupValues[1] }
                    groupRegex.find(trimmedLine)?.let { channelCategory = it.groupValues[1] }
                    groupLogoRegex.find(trimmedLine)?.let { channelCategoryLogo = it.groupValues[1] }

                    // The name is the text after the last comma, so #EXTINF:-1
                    // group-title="News",My TV gives My TV. A name that itself contains a comma
                    // keeps only its last part.
                    if (trimmedLine.contains(",")) {
                        channelName = trimmedLine.substringAfterLast(",").trim()
                    }
                }

                // ২. আলাদা গ্রুপের নাম থাকলে (#EXTGRP:)
                trimmedLine.startsWith("#EXTGRP:", ignoreCase = true) -> {
                    channelCategory = trimmedLine.substringAfter(":").trim()
                }

                // ৩. DRM Key ডিটেকশন (KODI PROP)
                trimmedLine.startsWith("#KODIPROP:inputstream.adaptive.license_key=") -> {
                    // শুধু key অংশটুকু নেওয়া
                    channelDrmKey = trimmedLine.substringAfter("=").trim()
                }

                // ৪. User-Agent ডিটেকশন
                trimmedLine.contains("http-user-agent=") -> {
                    channelUserAgent = trimmedLine.substringAfter("http-user-agent=").trim()
                }

                // ৫. Cookie / HTTP Header ডিটেকশন
                trimmedLine.contains("#EXTHTTP:") -> {
                    // {"cookie":"value"} ফরম্যাট থেকে ভ্যালু আলাদা করা
                    val cookieMatch = """"cookie":"(.*?)"""".toRegex().find(trimmedLine)
                    channelCookie = cookieMatch?.groupValues?.get(1) ?: ""
                }

                // ৬. URL ডিটেকশন এবং চ্যানেল তৈরি করা
                trimmedLine.startsWith("http", ignoreCase = true) -> {
                    // A URL with no preceding name gets a numbered name from the current map size,
                    // so with three channels stored it becomes Channel 4.
                    val finalName = if (channelName.isEmpty()) "Channel ${channelMap.size + 1}" else channelName
                    
                    if (channelMap.containsKey(finalName)) {
                        // একই নামের চ্যানেল থাকলে লিংক হিসেবে যোগ করা
                        val existing = channelMap[finalName]!!
                        val newOtherLinks = existing.otherLinks.toMutableList().apply {
                            // Here this is the list before the add, so the first duplicate becomes
                            // Link 2 and the next becomes Link 3, with the main url counting as
                            // link one. The duplicate's own logo, DRM key, user agent and cookie
                            // are dropped.
                            add(OtherLink("Link ${this.size + 2}", trimmedLine))
                        }
                        channelMap[finalName] = existing.copy(otherLinks = newOtherLinks)
                    } else {
                        // নতুন চ্যানেল তৈরি
                        val newChannel = Channel(
                            name = finalName,
                            logo = channelLogo,
                            url = trimmedLine,
                            category = channelCategory,
                            categoryLogo = channelCategoryLogo,
                            drmKey = if (channelDrmKey.isNotEmpty()) channelDrmKey else null,
                            userAgent = if (channelUserAgent.isNotEmpty()) channelUserAgent else null,
                            cookie = if (channelCookie.isNotEmpty()) channelCookie else null
                        )
                        channelMap[finalName] = newChannel
                    }

                    // পরবর্তী চ্যানেলের জন্য ভেরিয়েবলগুলো রিসেট করা
                    channelName = ""
                    channelLogo = ""
                    channelCategoryLogo = ""
                    channelDrmKey = ""
                    channelUserAgent = ""
                    channelCookie = ""
                }
            }
        }
        return channelMap.values.toList()
    }
}
