package com.lanmevia.sip

import android.app.Application
import app.calls3.ContextInitCoroutine
import app.lifecycle.BootReportJob
import app.lifecycle.SipCore
import app.lifecycle.StopServiceJob
import app.telemetry.CrashHandler
import app.telemetry.Telemetry
import app.telemetry.TouchTrackerInstaller
import configuration.Config
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The app's start, named in the manifest: runs before any activity, service or receiver. */
class SipApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        Telemetry.init(this, Config())
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(Thread.getDefaultUncaughtExceptionHandler()))
        registerActivityLifecycleCallbacks(TouchTrackerInstaller())
        // The SIP core, the clock check, then the service (started with an enabled account, else
        // stopped, again whenever the stored accounts change) and the keep-alive alarm.
        SipCore.install(this, null)
        @Suppress("UNCHECKED_CAST")
        SipCore.scope.launch(block = ContextInitCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
        SipCore.scope.launch { SipCore.getClient().accounts.collect { StopServiceJob(this@SipApplication).run() } }
        SipCore.scope.launch { BootReportJob(this@SipApplication).run() }
    }
}
