package com.lanmevia.sip

import android.graphics.Bitmap
import android.graphics.Canvas
import api.HttpClients
import app.account.ExtraSync
import app.crm.CrmBaseUrl
import app.telemetry.HttpClient
import com.lanmevia.crm.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import stubs.accounts.SipAccountsServer
import stubs.auth.IdpStandIn
import stubs.crm.CrmServer
import stubs.telemetry.TelemetryServer
import java.io.File
import java.io.PrintStream

/**
 * The host's part of the start command (README): Robolectric stands for the device. It starts the app through its
 * manifest, runs the launcher activity, then writes target/start/screenshot.png and target/start/app.log.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHost {
    @Test
    fun start() {
        val out = File("target/start").apply { mkdirs() }
        // The stand-ins for the app's servers (README): sign-in, with one user to sign in as; telemetry; SIP accounts;
        // the CRM.
        val idp = IdpStandIn(listOf(IdpStandIn.User("demo@example.com", "demo-pass"))).start()
        val telemetry = TelemetryServer()
        val accounts = SipAccountsServer()
        val crm = CrmServer("demo@example.com")
        System.setProperty(HttpClients.STUB_PROPERTY, idp.baseUrl)
        System.setProperty(HttpClient.BASE_URL_PROPERTY, telemetry.baseUrl)
        System.setProperty(ExtraSync.BASE_URL_PROPERTY, accounts.baseUrl)
        System.setProperty(CrmBaseUrl.PROPERTY, crm.baseUrl)
        PrintStream(File(out, "app.log")).use { log ->
            ShadowLog.stream = log
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            ShadowLooper.idleMainLooper()
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            File(out, "screenshot.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        listOf(HttpClients.STUB_PROPERTY, HttpClient.BASE_URL_PROPERTY, ExtraSync.BASE_URL_PROPERTY, CrmBaseUrl.PROPERTY)
            .forEach(System::clearProperty)
        idp.stop()
        telemetry.close()
        accounts.close()
        crm.close()
    }
}
