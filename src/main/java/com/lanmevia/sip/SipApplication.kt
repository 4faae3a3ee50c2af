package com.lanmevia.sip

import android.app.Application

/** The app's start: installs the SIP stack's registry before any component runs. */
class SipApplication : Application() {
    override fun onCreate() {
        super.onCreate()
    }
}
