/*
 * Restores SIP registration after a device boot or an update of this package, but only when
 * persistent registration is enabled and the user is not signed out. On API 35 and higher it
 * installs SipCore and runs a BootReportJob in SipCore's scope instead of starting the service. On
 * older APIs it starts the service through SipServiceStarter.
 */
package com.lanmevia.sip.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import kotlinx.coroutines.launch
import app.lifecycle.BootReportJob
import app.lifecycle.SipCore
import app.log.LogHolder
import startup.SipServiceStarter

class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent or any other action matches no branch, so nothing happens.
        when (intent?.action) {
            Intent.ACTION_BOOT_COMPLETED,
            Intent.ACTION_MY_PACKAGE_REPLACED -> {
                // This early return covers both API branches, so neither one runs with persistent
                // registration off.
                if (!SipServiceStarter.isPersistentRegistrationEnabled(context)) {
                    LogHolder.logger.info("BootReceiver: постоянная регистрация выключена")
                    return
                }

                // На API 35+ служба напрямую не запускается: регистрация
                // восстанавливается корутиной в applicationScope.
                if (Build.VERSION.SDK_INT >= 35) {
                    LogHolder.logger.info("BootReceiver(API 35+): восстанавливаем регистрацию")
                    val appCtx = context.applicationContext
                    // The signed-out check applies on this branch and on the API 34 and lower
                    // branch alike.
                    if (!SipServiceStarter.isSignedOut(appCtx)) {
                        // Checked again with the application context. When the setting is off,
                        // this branch only logs and starts nothing.
                        if (!SipServiceStarter.isPersistentRegistrationEnabled(appCtx)) {
                            LogHolder.logger.info("boot: постоянная регистрация выключена — служба ждёт приложения или push")
                        } else {
                            // SipCore is installed before its scope is used to launch
                            // the restore.
                            SipCore.install(appCtx, null)
                            // The job is launched asynchronously, so onReceive returns without
                            // waiting for it to finish.
                            SipCore.scope.launch {
                                BootReportJob(appCtx).run()
                            }
                        }
                    }
                } else {
                    LogHolder.logger.info("BootReceiver(API <=34): запускаем службу")
                    // When the user is signed out, nothing is started and nothing is logged.
                    if (!SipServiceStarter.isSignedOut(context.applicationContext)) {
                        SipServiceStarter.startSipService(context)
                    }
                }
            }
        }
    }
}
