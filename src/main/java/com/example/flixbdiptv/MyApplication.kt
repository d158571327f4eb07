package com.example.flixbdiptv

import android.app.Application

import com.example.flixbdiptv.models.Channel

class MyApplication : Application() {
    // This will hold the master list of all channels
    var allChannels: List<Channel> = emptyList()
}
