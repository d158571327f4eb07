/*
 * Holds one playlist entry and flattens it into an Android Parcel so it can be passed between
 * components. The Parcel constructor and writeToParcel must read and write the fields in exactly
 * the same order.
 */
package com.example.flixbdiptv.models

import android.os.Parcel
import android.os.Parcelable

data class Channel(
    val name: String,
    val logo: String,
    val url: String,
    val category: String,
    val categoryLogo: String?,
    val addedDate: Long = System.currentTimeMillis(),
    val otherLinks: List<OtherLink> = emptyList(),
    // DRM এবং Advanced M3U ট্যাগগুলোর জন্য ফিল্ড
    val drmKey: String? = null,
    val userAgent: String? = null,
    val cookie: String? = null
) : Parcelable {
    /**
     * Rebuilds a Channel by reading in the order writeToParcel wrote. A null in any of the first
     * four strings becomes an empty string, while categoryLogo and the last three fields stay
     * nullable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readLong(),
        mutableListOf<OtherLink>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(OtherLink.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(logo)
        parcel.writeString(url)
        parcel.writeString(category)
        parcel.writeString(categoryLogo)
        parcel.writeLong(addedDate)
        // The list is written as a count followed by each link, so the constructor knows how many
        // OtherLink entries to read back.
        parcel.writeInt(otherLinks.size)
        otherLinks.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(drmKey)
        parcel.writeString(userAgent)
        parcel.writeString(cookie)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Channel> {
            override fun createFromParcel(parcel: Parcel): Channel {
                return Channel(parcel)
            }
            override fun newArray(size: Int): Array<Channel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
