package com.lanmevia.sip

import android.app.Application
import app.telemetry.CrashHandler
import app.telemetry.Telemetry
import app.telemetry.TouchTrackerInstaller
import configuration.Config

/** The app's start, named in the manifest: runs before any activity, service or receiver. */
class SipApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        Telemetry.init(this, Config())
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(Thread.getDefaultUncaughtExceptionHandler()))
        registerActivityLifecycleCallbacks(TouchTrackerInstaller())
    }
}
