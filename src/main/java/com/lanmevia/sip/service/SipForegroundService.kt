/*
 * Runs a foreground service that keeps the SIP engine alive, shows its ongoing notification and
 * tears the engine down when destroyed. onCreate enters the foreground first with a neutral status
 * notice. Unless that fails or the clock check stops the service, it then registers a self-managed
 * Telecom account, wires and starts the VoIP core once per controller, and launches lifecycle
 * coroutines. Notification changes go through updateFgsNotification, refreshForeground and
 * startForegroundCompat, which move the foreground notice between two ids so a call notice and a
 * status notice can replace each other. syncNotifications removes leftover call notices and
 * Telecom connections. The flags startBlocked and foregroundFailed make onStartCommand and
 * onDestroy skip engine work after onCreate bailed out.
 */
package com.lanmevia.sip.service

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.IBinder
import android.os.SystemClock
import android.telecom.DisconnectCause
import android.telecom.PhoneAccount
import android.telecom.TelecomManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import app.calls.CallController
import app.calls.CoreState
import app.calls.ErrorReporter
import app.calls.NetworkMonitor
import app.calls.NotificationInfo
import app.calls.VoipManager
import app.dialer.ui.ClockSkew
import app.feature.CallLabels
import app.feature.FeatureLabels
import app.feature.StatusLabels
import app.lifecycle.SipCore
import app.locale.CallStrings
import app.logging.Log2
import app.service.CallStatus
import app.service.CallNoticeView
import app.service.collectCallState
import app.service.CredentialsSnapshot
import app.service.KeepAliveScheduler
import app.service.NotificationSync
import app.service.ServiceCallListener
import app.service.ServiceHealth
import app.service.collectSipState
import app.service.refreshLoop
import com.lanmevia.sip.R
import com.lanmevia.sip.telecom.CallNotificationActionReceiver
import com.lanmevia.sip.ui.call.CallActivity
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.linphone.core.LogCollectionState
import org.linphone.core.LogLevel

class SipForegroundService : LifecycleService() {

    /**
     * The call shown in the foreground notice, or null for the status notice; refreshForeground
     * compares its nullness with callNotified to decide whether to re-promote under the other id.
     */
    var currentCall: CallNoticeView? = null
    /**
     * Status text for the status notice; buildForegroundNotification uses the serviceActive label
     * while it is null.
     */
    var title: String? = null
    /**
     * Chooses the status notice's icon and colour; LOST switches to the connect icon.
     */
    var state: CredentialsSnapshot = CredentialsSnapshot.NEUTRAL
    /**
     * The call notice last built by buildForegroundNotification, or null when it fell back to the
     * status notice; startForegroundCompat checks identity against it.
     */
    var lastNotification: Notification? = null
    /**
     * True when the last ACTION_CALL_AUDIO promotion kept the microphone type; later re-promotions
     * in syncNotifications and refreshForeground reuse it.
     */
    var audioActive = false
    /**
     * Which of NOTIFICATION_ID and NOTIFICATION_ID_ALT holds the foreground notice; it starts at
     * the id onCreate promotes with.
     */
    var foregroundId = NOTIFICATION_ID
    /**
     * Limits syncNotifications to one report per run of removals; a sync with nothing to remove
     * resets it.
     */
    var reportSent = false
    var refreshJob: Job? = null
    /**
     * True when the posted foreground notice is a call notice, so it can be compared with
     * currentCall != null.
     */
    var callNotified = false
    /**
     * Set when clock skew stops the service; onStartCommand then returns START_NOT_STICKY and
     * onDestroy skips engine teardown.
     */
    var startBlocked = false
    /**
     * Set when onCreate could not enter the foreground; it has the same effect on onStartCommand
     * and onDestroy as startBlocked.
     */
    var foregroundFailed = false
    /**
     * Jobs launched on the controller's own scope rather than lifecycleScope, so onDestroy has to
     * cancel them one by one.
     */
    private val controllerJobs = ArrayList<Job>()

    /**
     * This class only releases the lock, in releaseWifiLock, which onDestroy calls on every path.
     */
    var wifiLock: WifiManager.WifiLock? = null

    /**
     * Looks up the system service on each access.
     */
    val notificationManager: NotificationManager
        get() = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

    override fun onCreate() {
        super.onCreate()
        // Installs SipCore before any callManager or callController call below.
        SipCore.install(applicationContext, null)

        try {
            // Promotes to the foreground before any other work, using a neutral status notice and
            // the phone-call type.
            val minimal = buildStatusNotification(FeatureLabels.get().serviceActive, CredentialsSnapshot.NEUTRAL)
            ServiceCompat.startForeground(
                this, NOTIFICATION_ID, minimal, ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL,
            )
        } catch (error: RuntimeException) {
            // When the platform refuses the promotion with a RuntimeException, the refusal is
            // recorded, the service stops, and a retry is scheduled.
            KeepAliveScheduler.recordFgsBlock(applicationContext, "service", error)
            foregroundFailed = true
            stopSelf()
            // The retry delay comes from nextStartStep clamped to 0..3; for example, step 7 uses
            // RETRY_DELAYS_MS[3], so the table needs at least four entries.
            KeepAliveScheduler.scheduleKeepAlive(
                applicationContext,
                KeepAliveScheduler.RETRY_DELAYS_MS[KeepAliveScheduler.nextStartStep(applicationContext).coerceIn(0, 3)],
                "служба не ушла в foreground — повтор",
            )
            // Returns before serviceRunning and instance are set, so onDestroy leaves the engine
            // alone.
            return
        }

        // A skewed clock stops the service while it is already in the foreground; startBlocked
        // keeps the later callbacks away from the engine.
        if (ClockSkew.isSkewed(applicationContext)) {
            startBlocked = true
            stopSelf()
            return
        }
        // instance and serviceRunning are published only after both early exits have passed.
        serviceRunning = true
        instance = this

        val appContext = applicationContext
        // Stores the wall-clock time of this successful start in its own preferences file.
        appContext.applicationContext.getSharedPreferences("lanmevia_fgs_guard", Context.MODE_PRIVATE).edit()
            .putLong("startedAt", System.currentTimeMillis())
            .apply()
        runCatching {
            // Cancels any notice under FALLBACK_NOTICE_ID now that the service holds its own
            // notice; any failure is ignored.
            val legacy = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            legacy?.cancel(KeepAliveScheduler.FALLBACK_NOTICE_ID)
        }

        // Removing startStep after a successful start clears the stored step in that preferences
        // file.
        applicationContext.applicationContext.getSharedPreferences("lanmevia_keepalive_alarm", Context.MODE_PRIVATE).edit()
            .remove("startStep")
            .apply()

        val client = SipCore.callManager()
        val telecom: TelecomManager? = client.telecomManager
        // Without a TelecomManager no phone account is registered, and the rest of the start
        // continues.
        if (telecom != null) {
            val handle = client.phoneAccountHandle
            val context = client.context
            // Builds a self-managed account labelled with the app name that accepts sip and tel
            // URIs.
            val account = PhoneAccount.builder(
                handle,
                context.applicationInfo.loadLabel(context.packageManager),
            )
                .setCapabilities(PhoneAccount.CAPABILITY_SELF_MANAGED)
                .addSupportedUriScheme("sip")
                .addSupportedUriScheme("tel")
                .build()
            // A failed registration is only logged.
            runCatching { telecom.registerPhoneAccount(account) }
                .onFailure { Log2.d() }
        }
        // Each new service instance replaces the call manager's listener with one bound to itself.
        SipCore.callManager().listener = ServiceCallListener(this)

        val controller: CallController = SipCore.callController()
        // started outlives this service, so only the first instance to see it false wires the
        // engine; onDestroy sets it back to false after teardown.
        if (!controller.started) {
            controller.started = true
            val engine = controller.linphone as VoipManager
            engine.onRegistrationChanged = controller::onRegistrationChanged
            engine.onCallStateChanged = controller::onCallChanged
            engine.onNotifyReceived = controller::onNotifyReceived
            val context = engine.context
            val existingCore = engine.core
            // A core left from earlier is just restarted; otherwise a new one is built and
            // configured below.
            if (existingCore != null) {
                existingCore.start()
            } else {
                val coreState = engine._coreState
                // STARTING is published before the core is built, and STARTED after the core and
                // network monitor are up.
                coreState.value = CoreState.STARTING
                val factory = engine.factory
                factory.setDebugMode(false, "SipPhone")
                // Log collection goes to filesDir/linphone_logs; any failure here is logged and
                // does not stop the start.
                runCatching {
                    val logDir = File(context.filesDir, "linphone_logs")
                    logDir.mkdirs()
                    factory.setLogCollectionPath(logDir.absolutePath)
                    factory.enableLogCollection(LogCollectionState.Enabled)
                    factory.loggingService.setLogLevel(LogLevel.Message)
                    factory.loggingService.addListener(engine.loggingListener)
                }.onFailure { Log2.e() }
                val configDir = File(context.filesDir, "linphone")
                configDir.mkdirs()
                // The user config and factory config both live in filesDir/linphone.
                val core = factory.createCore(
                    File(configDir, "linphonerc").absolutePath,
                    File(configDir, "linphonerc_factory").absolutePath,
                    context,
                )
                core.addListener(engine.coreStateListener)
                // The user agent uses the package versionName, or "1.0" when it cannot be read.
                val versionName = runCatching {
                    context.packageManager.getPackageInfo(context.packageName, 0).versionName
                }.getOrNull()
                core.setUserAgent("SipPhone", versionName ?: "1.0")
                core.setAutoIterateEnabled(true)
                core.setKeepAliveEnabled(true)
                core.setMaxCalls(5)
                // The local port and network settings come from engine.config before the core
                // starts.
                VoipManager.applyPort(core, engine.config.sipLocalPort)
                VoipManager.applyNetworkSettings(core, engine.config)
                // Friend-list subscription is optional; a failure is only logged.
                runCatching { core.setFriendListSubscriptionEnabled(true) }
                    .onFailure { Log2.e() }
                core.setDnsSrvEnabled(true)
                core.setMtu(1300)
                core.setSrtpCryptoSuites("AES_CM_128_HMAC_SHA1_80")
                core.setNativeRingingEnabled(false)
                // Video is enabled in a runCatching, so a failure leaves the core audio-only and
                // is logged.
                runCatching {
                    core.setVideoCaptureEnabled(true)
                    core.setVideoDisplayEnabled(true)
                }.onFailure { Log2.e() }
                // The core is stored on the engine before start, so the engine can reach it from
                // the first state callback.
                engine.core = core
                core.start()

                // The network callback is registered only once, guarded by connected.
                // networkAvailable and hasInternet are seeded from the current network so they
                // hold values before the first callback; for example, with no active network both
                // are false.
                val monitor = engine.networkMonitor
                monitor.listener = engine::onNetworkChanged
                if (!monitor.connected) {
                    val connectivity = monitor.connectivityManager
                    connectivity.registerDefaultNetworkCallback(monitor.networkCallback)
                    monitor.connected = true
                    val activeNetwork = connectivity.activeNetwork
                    monitor.networkAvailable.value = activeNetwork != null
                    monitor.hasInternet.value = activeNetwork != null &&
                        NetworkMonitor.hasInternetCapability(connectivity.getNetworkCapabilities(activeNetwork))
                }
                coreState.value = CoreState.STARTED
            }
            // Each collector's Job is kept so onDestroy cancels exactly these.
            val scope = controller.scope
            controllerJobs += scope.launch { controller.observeCoreState() }
            controllerJobs += controller.accountRepository.accounts
                .onEach { controller.onAccountsChanged(it) }
                .launchIn(scope)
            controllerJobs += controller.appSettingsRepository.settingsFlow
                .onEach { controller.onSettingsChanged(it) }
                .launchIn(scope)
            controllerJobs += controller.presence.updates
                .onEach { controller.onPresenceChanged(it) }
                .launchIn(scope)
            controllerJobs += engine.callEvents
                .onEach { controller.onCallEvent(it) }
                .launchIn(scope)
            controllerJobs += scope.launch { controller.watchRegistrations() }
        }

        // These coroutines run on lifecycleScope and end when the service is destroyed.
        lifecycleScope.launch { collectSipState() }
        lifecycleScope.launch { collectCallState() }
        lifecycleScope.launch { ServiceHealth.run(this@SipForegroundService) }
        lifecycleScope.launch { NotificationSync.run(this@SipForegroundService) }
    }

    /**
     * Returning null means the service can only be started, not bound.
     */
    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // After onCreate bailed out, intents are ignored and the system is not asked to restart
        // the service.
        if (startBlocked || foregroundFailed) return START_NOT_STICKY
        when (intent?.action) {
            ACTION_STOP -> stopSelf()
            ACTION_REFRESH -> {
                val engine = SipCore.callController().linphone as VoipManager
                // Registrations are refreshed on the engine's main thread through runOnMain.
                engine.runOnMain { engine.refreshRegistrations() }
            }
            ACTION_CALL_AUDIO -> {
                val active = intent.getBooleanExtra(EXTRA_CAPTURE_ACTIVE, false)
                // Re-promotion with the microphone type happens only on API 30 and above; below
                // that, this action does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // The microphone type is requested only when the extra asks for capture and
                    // RECORD_AUDIO is granted.
                    var grant = active && ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.RECORD_AUDIO,
                    ) == PackageManager.PERMISSION_GRANTED
                    val callActive = currentCall != null
                    var id = foregroundId
                    // If the call/status kind changed since the last promotion, the notice moves
                    // to the other id; otherwise the same id is re-promoted with new types. For
                    // example, foregroundId 1001, a call shown and callNotified false gives id
                    // 1002.
                    if (callActive != callNotified) {
                        id = if (id == NOTIFICATION_ID) NOTIFICATION_ID_ALT else NOTIFICATION_ID
                    }
                    val notification = buildForegroundNotification()
                    val types = if (grant) {
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE or ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL
                    } else {
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL
                    }
                    // If the microphone type is rejected, the promotion is retried with the
                    // phone-call type alone, and audioActive ends up false.
                    val ok = startForegroundCompat(id, notification, types)
                    if (!ok) {
                        Log2.w()
                        startForegroundCompat(id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL)
                        grant = false
                    }
                    audioActive = grant
                    Log2.i()
                }
            }
        }
        val sticky = runCatching { true }
            .onFailure { Log2.e() }
            .getOrDefault(true)
        return if (sticky) START_STICKY else START_NOT_STICKY
    }

    override fun onDestroy() {
        // Only an instance that got past both early exits in onCreate tears down the shared
        // engine.
        if (serviceRunning && !startBlocked && !foregroundFailed) {
            val controller = SipCore.callController()
            val engine = controller.linphone as VoipManager
            val monitor = engine.networkMonitor
            // The network callback is unregistered only if onCreate registered it, and the
            // listener is detached.
            if (monitor.connected) {
                runCatching { monitor.connectivityManager.unregisterNetworkCallback(monitor.networkCallback) }
                monitor.connected = false
                monitor.listener = null
            }
            runCatching { engine.factory.loggingService.removeListener(engine.loggingListener) }
            val subscriptions = engine.subscriptions
            // Iterates a copy of the subscriptions, and each terminate failure is swallowed, so
            // every entry gets a terminate attempt before the map is cleared.
            for (event in subscriptions.values.toList()) {
                runCatching { event.terminate() }
            }
            subscriptions.clear()
            engine.pendingSubscriptions.clear()
            engine.subscribedUris.clear()
            engine.active = false
            // The listener is removed before stop, so the core's shutdown is not reported through
            // coreStateListener.
            engine.core?.let { core ->
                core.removeListener(engine.coreStateListener)
                core.stop()
            }
            // A null core makes the next onCreate build a fresh core instead of restarting this
            // stopped one.
            engine.core = null
            engine.callStartTimes.clear()
            engine.callDirections.clear()
            engine.activeCalls.clear()
            // Call, account and registration flows are reset, so their observers see no calls and
            // no accounts.
            engine._currentCall.value = null
            engine.mutableAccountsFlow.value = emptyMap()
            engine._registrationStates.value = emptyMap()
            engine._coreState.value = CoreState.STOPPED
            // Cancels the collectors first; started = false then lets the next service instance
            // wire the engine again.
            controllerJobs.forEach { it.cancel() }
            controllerJobs.clear()
            controller.started = false
        }
        // Clears instance only if it still points to this object, so a newer instance that has
        // already published itself is kept.
        if (instance === this) instance = null
        serviceRunning = false
        releaseWifiLock()
        super.onDestroy()
    }

    /** The SIP controller the service wires the engine to. */
    val controller: CallController get() = SipCore.callController()

    /** Shows [call] (or, with null, the status) in the foreground notification. */
    fun updateFgsNotification(call: CallNoticeView? = currentCall) {
        // Called with no argument, it re-renders whatever call is already shown.
        currentCall = call
        refreshForeground()
    }

    /** The status notification's text: an account's registration as [tag] gives it. */
    fun setRegistrationSummary(userData: String) {
        // Only stores the text; it appears at the next buildForegroundNotification.
        title = userData
    }

    /**
     * Re-registers the accounts, as [ACTION_REFRESH] does; [reason] names the trigger in the log.
     */
    fun refreshRegistration(reason: String) {
        Log2.i(reason)
        val engine = SipCore.callController().linphone as VoipManager
        engine.runOnMain { engine.refreshRegistrations() }
    }

    /** The ongoing-call notification goes (see [syncNotifications]) once no call is shown. */
    suspend fun dismissOngoingNotification(reason: String) = syncNotifications(reason)

    /**
     * If the controller has an active call, nothing is removed. Otherwise every real call-id
     * notice and every Telecom connection not backing the primary or secondary call is removed.
     * The foreground notice cannot simply be cancelled, so it is replaced by promoting the next
     * notice under the other id.
     */
    fun syncNotifications(reason: String) {
        val currentId = SipCore.callController().callState().activeCall.value?.callId
        val localIds = if (currentId != null) setOf(currentId) else emptySet()

        val activeNotifications = activeCallNotifications()
        // Only notices flagged isReal under one of the three call ids count, each id once.
        val activeIds = activeNotifications
            .filter { it.id in callNotificationIds && it.isReal }
            .map { it.id }
            .distinct()

        val connections = SipCore.callManager().connections
        val remote = connections.keys.toSet()
        val local = SipCore.callManager()
        val localTalking = LinkedHashSet<String>()
        // Ids of the primary and secondary calls; their Telecom connections are kept.
        for (call in arrayOf(local.primaryCall, local.secondaryCall)) {
            val id = call?.callId ?: continue
            localTalking.add(id)
        }
        val removeNotifications: List<Int>
        val destroyConnections: List<String>
        // Any active call keeps everything. For example, an active call "a" means no removal and
        // no report.
        if (localIds.isNotEmpty()) {
            removeNotifications = emptyList()
            destroyConnections = emptyList()
        } else {
            removeNotifications = activeIds
            destroyConnections = remote.filterNot { it in localTalking }
        }

        // With nothing to remove, reportSent is reset so the next removal is reported.
        if (removeNotifications.isEmpty() && destroyConnections.isEmpty()) {
            reportSent = false
            return
        }

        // Recorded before the loop because the loop may change foregroundId.
        val foregroundCleared = removeNotifications.contains(foregroundId)
        for (callId in removeNotifications) {
            // Ids other than the foreground one are cancelled directly.
            if (callId != foregroundId) {
                notificationManager.cancel(callId)
                continue
            }
            val ongoingTypes = if (audioActive) {
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE or ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL
            } else {
                ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL
            }
            // For example, with 1001 in the list, the next notice is promoted under 1002 and
            // startForegroundCompat cancels 1001. If that promotion fails, the notice is re-posted
            // under the current id instead.
            val nextId = if (foregroundId == NOTIFICATION_ID) NOTIFICATION_ID_ALT else NOTIFICATION_ID
            if (!startForegroundCompat(nextId, buildForegroundNotification(), ongoingTypes)) {
                runCatching { notificationManager.notify(foregroundId, buildForegroundNotification()) }
                    .onFailure { Log2.e() }
                callNotified = currentCall != null
            }
        }

        var removedConnections = 0
        val client = SipCore.callManager()
        for (callId in destroyConnections) {
            // Each connection is taken out of the map first; ids already gone are skipped.
            val connection = client.connections.remove(callId) ?: continue
            runCatching {
                // The connection is marked as a remote disconnect and destroyed; failures are
                // logged with the call id, and the connection still counts as removed.
                connection.setDisconnected(DisconnectCause(DisconnectCause.REMOTE))
                connection.destroy()
            }.onFailure { Log2.e(callId) }
            removedConnections++
        }
        // Only when this pass removed a connection and no connection or call is left is call audio
        // marked inactive.
        if (removedConnections > 0 && client.connections.isEmpty() &&
            client.primaryCall == null && client.secondaryCall == null
        ) {
            KeepAliveScheduler.setCallAudioActive(client.context, false)
        }

        // Reports only once until a sync finds nothing to remove.
        if (reportSent) return
        reportSent = true
        // Real notices among the removed ids that are still active after the cancels.
        val removedActive = activeCallNotifications()
            .filter { it.isReal && it.id in removeNotifications }
            .map { it.id }
        // The slot is "notification" if any notice was removed, otherwise "connection".
        val slot = if (removeNotifications.isNotEmpty()) "notification" else "connection"
        val details = mapOf(
            "reason" to reason,
            "slot" to (if (foregroundCleared) "service" else null),
            "notifications" to removeNotifications.size,
            "connections" to removedConnections,
            "removed" to removedActive.isEmpty(),
            "notificationsEnabled" to NotificationManagerCompat.from(this).areNotificationsEnabled(),
            "serviceChannel" to runCatching {
                // The service channel's importance, or null if it cannot be read.
                notificationManager.getNotificationChannel(CHANNEL_ID)?.importance
            }.getOrNull(),
        )
        Log2.i(slot, details)
        // A reporter failure is logged, not thrown.
        runCatching { ErrorReporter.invoke(slot, details) }
            .exceptionOrNull()
            ?.let { Log2.i(it.message) }
    }

    /**
     * Tries the CallStyle layout, then the plain call layout, then the status notice.
     * lastNotification holds the call notice or null; for example, with currentCall null it is
     * null and the text is title or the serviceActive label.
     */
    fun buildForegroundNotification(): Notification {
        val notification = currentCall
            ?.let { call ->
                runCatching { buildCallNotification(call, true) }
                    .recoverCatching { buildCallNotification(call, false) }
                    .getOrNull()
            }
        lastNotification = notification
        return notification ?: buildStatusNotification(title ?: FeatureLabels.get().serviceActive, state)
    }

    // onGoing selects the CallStyle layout; without it a plain hang-up action is used.
    fun buildCallNotification(call: CallNoticeView, onGoing: Boolean): Notification {
        val strings = CallLabels.get()
        val controls = StatusLabels.get()

        // The callId hash keeps a separate content intent per call, and FLAG_UPDATE_CURRENT
        // refreshes its extras.
        val openCall = PendingIntent.getActivity(
            this,
            call.callId.hashCode(),
            Intent(this, CallActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                .putExtra("extra_from_ongoing", true)
                .putExtra(EXTRA_CALL_ID, call.callId),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        // Offsets 11 and 12 give the hang-up and mute broadcasts different request codes for the
        // same call.
        val hangUp = callActionIntent(call, ACTION_HANGUP_CALL, 11, null)
        val muted = call.muted
        val icon = if (muted) R.drawable.ic_stat_mic_off else R.drawable.ic_stat_mic
        val text = if (muted) controls.unmute else controls.mute
        // The mute action carries the toggled value; for example, a muted call gets muted = false,
        // which means unmute.
        val mute = callActionIntent(call, ACTION_MUTE_CALL, 12, !muted)
        val muteAction = NotificationCompat.Action.Builder(icon, text, mute).build()

        // Covers all four statuses; the consult text is formatted with an empty name.
        val status = when (call.status) {
            CallStatus.CONSULT -> CallStrings.format(strings.consultWith, "name" to "")
            CallStatus.ON_HOLD -> strings.onHold
            CallStatus.CONNECTING -> strings.connecting
            CallStatus.TALKING -> controls.talking
        }
        return NotificationCompat.Builder(this, CHANNEL_ID).apply {
            setSmallIcon(R.drawable.ic_stat_phone)
            setContentTitle(call.name)
            setContentText(status)
            setCategory(NotificationCompat.CATEGORY_CALL)
            setOngoing(true)
            setSilent(true)
            setOnlyAlertOnce(true)
            setContentIntent(openCall)
            setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
            // talkStartedAt is on the elapsedRealtime clock, so it is turned into wall time; for
            // example, a call started 90,000 ms ago gets when = now minus 90 s, and the
            // chronometer shows 1:30.
            call.talkStartedAt?.let { talkStartedAt ->
                val elapsed = SystemClock.elapsedRealtime() - talkStartedAt.toLong()
                setWhen(System.currentTimeMillis() - elapsed)
                setShowWhen(true)
                setUsesChronometer(true)
            }

            if (onGoing) {
                // CallStyle needs a Person, so a blank name is replaced with the unknown-caller
                // label.
                val caller = call.name.ifBlank { strings.unknownCaller }
                val person = Person.Builder()
                    .setName(caller)
                    .setImportant(true)
                    .build()
                setStyle(NotificationCompat.CallStyle.forOngoingCall(person, hangUp))
                addAction(muteAction)
            } else {
                // The plain layout has an icon-less hang-up action next to mute.
                addAction(0, strings.hangUp, hangUp)
                addAction(muteAction)
            }
        }.build()
    }

    fun buildStatusNotification(text: String, snapshot: CredentialsSnapshot): Notification {
        // Without a launch intent, an empty Intent is used; request code 0 is shared by all status
        // notices.
        val launch = packageManager.getLaunchIntentForPackage(packageName)
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            launch ?: Intent(),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        return NotificationCompat.Builder(this, CHANNEL_ID).apply {
            setContentTitle(applicationInfo.loadLabel(packageManager).toString())
            setContentText(text)
            val icon = if (snapshot == CredentialsSnapshot.LOST) {
                R.drawable.ic_stat_phone_connect
            } else {
                R.drawable.ic_stat_phone
            }
            setSmallIcon(icon)
            // The colour is set only when the snapshot has one.
            snapshot.color?.let { setColor(it.toInt()) }
            setOngoing(true)
            setContentIntent(pendingIntent)
            setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
        }.build()
    }

    /**
     * When the call/status kind changed, the new notice is promoted under the other id, and the
     * refresh loop starts again on the way back to status. If nothing changed or the promotion
     * failed, the notice is re-posted under the current id. If that throws while a call is shown,
     * the plain call layout is tried.
     */
    fun refreshForeground() {
        val call = currentCall != null
        if (call != callNotified) {
            val ongoingTypes = if (audioActive) {
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE or ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL
            } else {
                ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL
            }
            val nextId = if (foregroundId == NOTIFICATION_ID) {
                NOTIFICATION_ID_ALT
            } else {
                NOTIFICATION_ID
            }
            val promoted = startForegroundCompat(nextId, buildForegroundNotification(), ongoingTypes)
            if (promoted) {
                // startForegroundCompat has already updated callNotified on success.
                if (!call) startNoticeRefresh()
                return
            }
        }
        val manager = notificationManager
        runCatching { manager.notify(foregroundId, buildForegroundNotification()) }
            .recoverCatching {
                currentCall?.let { active ->
                    manager.notify(foregroundId, buildCallNotification(active, false))
                }
            }
            .onFailure { Log2.e() }
        // On the notify path, callNotified is updated here instead.
        if (call != callNotified) {
            callNotified = call
            if (!call) startNoticeRefresh()
        }
    }

    /**
     * On success it records the new id and sets callNotified only if a call is shown and this is
     * the call notice just built. It then cancels the previous id so one notice remains; for
     * example, moving from 1001 to 1002 cancels 1001. On a RuntimeException it returns false and
     * changes no state.
     */
    fun startForegroundCompat(id: Int, notification: Notification, types: Int): Boolean {
        return try {
            ServiceCompat.startForeground(this, id, notification, types)
            val previous = foregroundId
            foregroundId = id
            callNotified = currentCall != null && notification === lastNotification
            if (previous != id) notificationManager.cancel(previous)
            true
        } catch (error: RuntimeException) {
            Log2.w()
            false
        }
    }

    private fun startNoticeRefresh() {
        // Cancels any running loop, so at most one refreshLoop runs.
        refreshJob?.cancel()
        refreshJob = lifecycleScope.launch { refreshLoop(this@SipForegroundService) }
    }

    private fun callActionIntent(
        call: CallNoticeView,
        action: String,
        offset: Int,
        muted: Boolean?,
    ): PendingIntent {
        // Targets CallNotificationActionReceiver with the action and call id; EXTRA_MUTED is added
        // only when muted is non-null.
        val intent = Intent(this, CallNotificationActionReceiver::class.java)
            .setAction(action)
            .putExtra(EXTRA_CALL_ID, call.callId)
        if (muted != null) intent.putExtra(EXTRA_MUTED, muted)
        return PendingIntent.getBroadcast(
            this,
            call.callId.hashCode() + offset,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
    }

    fun activeCallNotifications(): List<NotificationInfo> {
        return runCatching {
            // Only untagged notices with one of the three call ids; any error yields an empty
            // list.
            notificationManager.activeNotifications
                .filter { it.tag == null && it.id in callNotificationIds }
                .map { item ->
                    val notification = item.notification
                    val extras = notification.extras
                    NotificationInfo(
                        id = item.id,
                        isCallStyle = extras?.getString(
                            NotificationCompat.EXTRA_TEMPLATE,
                        ) == "android.app.Notification\$CallStyle",
                        isOngoing = extras?.getBoolean(
                            NotificationCompat.EXTRA_SHOW_CHRONOMETER,
                        ) ?: false,
                        isCallNotification = notification.category == Notification.CATEGORY_CALL,
                    )
                }
        }.getOrDefault(emptyList())
    }

    fun releaseWifiLock() {
        wifiLock?.let { lock ->
            if (lock.isHeld) {
                runCatching { lock.release() }
            }
        }
        wifiLock = null
    }

    companion object {
        const val ACTION_STOP = "com.lanmevia.sip.STOP"
        const val ACTION_REFRESH = "com.lanmevia.sip.REFRESH"
        const val ACTION_CALL_AUDIO = "com.lanmevia.sip.CALL_AUDIO"
        const val ACTION_HANGUP_CALL = "com.lanmevia.sip.action.HANGUP_CALL"
        const val ACTION_MUTE_CALL = "com.lanmevia.sip.action.MUTE_CALL"
        const val EXTRA_CALL_ID = "com.lanmevia.sip.CALL_ID"
        const val EXTRA_MUTED = "muted"
        const val EXTRA_CAPTURE_ACTIVE = "active"

        private const val CHANNEL_ID = "sip_service"
        /**
         * The foreground notice moves between these two ids.
         */
        private const val NOTIFICATION_ID = 1001
        private const val NOTIFICATION_ID_ALT = 1002
        /**
         * Used only so that notices under this id are also picked up when call notices are listed.
         */
        private const val CALL_NOTIFICATION_ID = 2001

        /**
         * Volatile so other threads see the instance that onCreate publishes and onDestroy clears.
         */
        @Volatile
        var instance: SipForegroundService? = null
            private set

        @Volatile
        var serviceRunning: Boolean = false
            private set

        private val callNotificationIds = setOf(
            NOTIFICATION_ID,
            NOTIFICATION_ID_ALT,
            CALL_NOTIFICATION_ID,
        )

        @Volatile
        var keepAliveEnabled: Boolean = true

        /** The service-side controller the Telecom bridge acts through. */
        fun getController(service: SipForegroundService) = ServiceCallListener(service)
    }
}
