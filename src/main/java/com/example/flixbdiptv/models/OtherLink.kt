/*
 * An alternate stream for a channel, made of a title and a URL, which Channel writes inside its
 * own Parcel. Reading it back turns a null title or URL into an empty string.
 */
package com.example.flixbdiptv.models

import android.os.Parcel
import android.os.Parcelable

data class OtherLink(
    val title: String,
    val url: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(url)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OtherLink> {
        override fun createFromParcel(parcel: Parcel): OtherLink = OtherLink(parcel)
        override fun newArray(size: Int): Array<OtherLink?> = arrayOfNulls(size)
    }
}
