package com.lanmevia.sip

import android.app.Application

/** The app's start, named in the manifest: runs before any activity, service or receiver. */
class SipApplication : Application() {
    override fun onCreate() {
        super.onCreate()
    }
}
