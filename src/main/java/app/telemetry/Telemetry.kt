/*
 * Builds error events, rate-limits them and sends or queues them for a configured brand endpoint,
 * keeping its state in one per-process singleton. init must run first, because it fills the
 * lateinit fields, and most entry points return early while initialized is false. reportException
 * and sendEvent scrub and fingerprint an event, ask the limiter for a decision, build a JSON
 * envelope and run a SendTask either inline or on the single worker thread. dispatchEvent, wired
 * through Sink, instead writes the trimmed envelope to the disk queue. Limiter state goes to
 * preferences after each accepted decision; counters and the sequence are guarded by the object
 * lock, and breadcrumbs by their own deque.
 */
package app.telemetry

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Log
import configuration.Config
import ratelimit.RateLimiter
import java.io.File
import java.security.SecureRandom
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

object Telemetry {
    /**
     * Four ascending delays: 30 s, 2 min, 10 min and 30 min.
     */
    val retryDelaysMs = longArrayOf(30_000, 120_000, 600_000, 1_800_000)

    /**
     * Written last inside init's lock, so a reader that sees true also finds every lateinit field
     * below assigned.
     */
    @Volatile var initialized = false
    lateinit var appContext: Context
    lateinit var config: Config
    lateinit var info: DeviceInfo
    lateinit var queue: EventCache
    lateinit var prefs: SharedPreferences
    lateinit var limiter: RateLimiter
    lateinit var executor: ScheduledExecutorService
    lateinit var v2: TelemetryV2Client
    lateinit var sink: Sink
    var pendingFlush: ScheduledFuture<*>? = null

    private const val PRODUCTION_BRAND = "acme.example"

    // Enables the debug endpoint override and marks the build as a development build.
    var debug = false
    /**
     * Accepts 1 to 32 characters: a lowercase letter or digit first, then letters, digits or
     * hyphens.
     */
    val brandPattern = Regex("^[a-z0-9][a-z0-9-]{0,31}\$")

    private const val PROVIDERS_TIMEOUT_MS: Long = 4_000

    var sendEnabled = true
    @Volatile var state = State.DEFAULT
    val breadcrumbs = ArrayDeque<Breadcrumb>()

    /**
     * Must be declared before sessionId, whose initializer calls randomToken while the object is
     * being initialized.
     */
    private val random = SecureRandom()
    private const val alphabet = "0123456789abcdefghijklmnopqrstuvwxyz"

    /**
     * Fixed for the life of the loaded object, so every event from one process run shares it.
     */
    val sessionId = "s_" + randomToken(12)

    /**
     * Changed only under the object lock; incremented only for events that pass the limiter in
     * sendEvent.
     */
    var sequence = 0
    var duplicateCount = 0
    var rateLimitedCount = 0
    var dropCount = 0
    var errorCount = 0
    var active = true

    /**
     * Each character is drawn uniformly from the 36-character alphabet; a length of 0 yields an
     * empty string.
     */
    fun randomToken(length: Int): String = buildString(length) {
        repeat(length) { append(alphabet[random.nextInt(alphabet.length)]) }
    }

    /**
     * Queue path used through Sink: the event goes to disk and is not sent at once. It carries
     * sequence 0, no connectivity flag and no breadcrumbs.
     */
    fun dispatchEvent(event: TelemetryEvent, info: DeviceInfo, session: String?, timeMillis: Long) {
        val scrubbed = EventBuilder.scrubEvent(event)
        val fingerprint = EventBuilder.fingerprint(info.app, scrubbed)
        val now = System.currentTimeMillis()
        // Both DUP and RATE end up here and are counted as rate-limited; the fingerprint is still
        // reported to v2 so repeats are aggregated.
        if (limiter.decide(now, fingerprint, false) != RateDecision.OK) {
            synchronized(this) { rateLimitedCount++ }
            v2.coalesce(now, fingerprint)
            return
        }
        // Persisted at once, so a restart restores the limiter with this event counted.
        prefs.edit().putString("limiter", limiter.serialize()).apply()
        val brand = resolveBrand()
        val eventId = generateEventId(timeMillis)
        val envelope = EventBuilder.buildEventJson(
            info,
            scrubbed,
            fingerprint,
            brand,
            eventId,
            timeMillis,
            session ?: sessionId,
            0,
            runCatching { config.userProvider?.invoke() }.getOrNull(),
            Locale.getDefault().toLanguageTag(),
            TimeZone.getDefault().id,
            null,
            emptyList(),
        )
        // The v2 copy is best effort; the event is queued either way.
        runCatching { v2.record(envelope, fingerprint, eventId, timeMillis) }
        // An envelope that cannot be trimmed to size is dropped without being queued.
        val wireJson = EventBuilder.trimToLimit(envelope) ?: return
        queue.enqueue(brand, wireJson.toString(), timeMillis, Protocol.parse(scrubbed.protocolName))
    }

    /**
     * remoteOffUntil is an epoch-millisecond deadline; the default 0 never blocks, while a future
     * value keeps reporting off until then.
     */
    fun isEnabled(): Boolean =
        initialized && active && prefs.getBoolean("enabled", true) &&
            System.currentTimeMillis() >= prefs.getLong("remoteOffUntil", 0L)

    /**
     * Records context that later events carry in their envelope; any failure is swallowed so
     * callers are never affected.
     */
    fun addBreadcrumb(category: String, msg: String) {
        if (!initialized) return
        try {
            val crumb = Breadcrumb(
                System.currentTimeMillis(),
                category.take(20),
                PiiRedactor.truncate(1024, PiiRedactor.scrub(msg)),
                null,
            )
            // Ring of the newest 40 crumbs: adding a 41st removes the oldest.
            synchronized(breadcrumbs) {
                breadcrumbs.addLast(crumb)
                while (breadcrumbs.size > 40) breadcrumbs.removeFirst()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Needs all of: init done, not deactivated, the stored switch on, no remote pause, enabled in
     * config and sending allowed.
     */
    fun isReportingAllowed(): Boolean = isEnabled() && config.enabled && sendEnabled

    /**
     * A debug brand stored in preferences wins, then the configured provider; a provider that
     * throws or yields an unusable host falls through to the locale.
     */
    fun resolveBrand(): String {
        DomainUtils.normalizeHost(prefs.getString("debugBrand", null))?.let { return it }
        DomainUtils.normalizeHost(runCatching { config.brandProvider() }.getOrNull())?.let { return it }
        // Without a configured brand, Russian locales get the regional brand.
        val locale = Locale.getDefault()
        // Examples: ru-RU and en-RU give the regional brand, ru with no country gives it too, and
        // ru-UA or en-US give the production brand.
        if (!locale.country.equals("RU", ignoreCase = true)) {
            if (locale.language != "ru") return PRODUCTION_BRAND
            if (locale.country.isNotEmpty()) return PRODUCTION_BRAND
        }
        return "acme-ru.example"
    }

    fun buildInfo(application: Application, config: Config): DeviceInfo {
        val packageManager = application.packageManager
        val packageInfo: PackageInfo? = try {
            packageManager.getPackageInfo(application.packageName, 0)
        } catch (e: Exception) {
            null
        }
        val versionName = packageInfo?.versionName ?: "0"
        // Uses the long version code on API 28 and later, the int field before that, and 0 when
        // package info could not be read.
        val versionCode = when {
            packageInfo == null -> 0L
            Build.VERSION.SDK_INT >= 28 -> packageInfo.longVersionCode
            else -> packageInfo.versionCode.toLong()
        }
        // Blank parts are dropped and equal parts merged, so a model equal to its manufacturer
        // appears once.
        val device = listOf(Build.MANUFACTURER, Build.MODEL)
            .filter { !it.isNullOrBlank() }
            .distinct()
            .joinToString(" ")
        val flavor = "Crm".replace(Regex("[^A-Za-z0-9]"), "")
        val environment = if (debug) "development" else "production"
        val metaData = try {
            application.packageManager
                .getApplicationInfo(application.packageName, PackageManager.GET_META_DATA).metaData
        } catch (e: Exception) {
            null
        }
        // The release hash comes from manifest meta-data; a leading "sha:" is removed before
        // normalizing.
        val rawSha = metaData?.get("com.lanmevia.telemetry.sha")?.toString()
        val sha = EventBuilder.normalizeRelease(rawSha?.removePrefix("sha:"))
        val userAgent = "Acme$flavor/$versionName (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"
        // Debug builds always report "dev"; otherwise the installer package decides, and an
        // unknown installer or a failed lookup gives "site".
        val channel = if (debug) {
            "dev"
        } else {
            val installer = try {
                // getInstallSourceInfo exists only from API 30; older releases use the older
                // installer lookup.
                if (Build.VERSION.SDK_INT >= 30) {
                    packageManager.getInstallSourceInfo(application.packageName).installingPackageName
                } else {
                    packageManager.getInstallerPackageName(application.packageName)
                }
            } catch (e: Exception) {
                null
            }
            when (installer) {
                "com.android.vending" -> "play"
                "ru.vk.store" -> "rustore"
                else -> "site"
            }
        }
        val release = Build.VERSION.RELEASE ?: ""
        return DeviceInfo(
            "android:crm", environment, sha, userAgent, versionName, versionCode,
            channel, release, Build.VERSION.SDK_INT, device,
        )
    }

    /**
     * In debug builds a non-blank stored endpoint overrides everything; otherwise the path is
     * built under the api subdomain of the normalized brand, falling back to the production brand
     * when normalization returns null.
     */
    fun endpointFor(brand: String): String {
        if (debug) {
            val override = prefs.getString("debugEndpoint", null)
            if (override != null && !override.isBlank()) return override
        }
        return "https://api." + (DomainUtils.normalizeHost(brand) ?: PRODUCTION_BRAND) + "/telemetry/errors"
    }

    /**
     * Base-36 time followed by 10 random characters; for example 36 ms gives "10" plus the random
     * part.
     */
    fun generateEventId(timeMillis: Long): String = timeMillis.toString(36) + randomToken(10)

    fun resolveUserBlocking(): String? {
        if (!initialized) return null
        val provider = config.asyncUserProvider ?: return null
        // The provider may block, so it only gets a bounded wait on a daemon thread.
        var result: String? = null
        // A provider that is still running after the timeout keeps going on its daemon thread, and
        // this call then normalizes the value result holds at that point, which may be null.
        val thread = Thread { result = runCatching { provider() }.getOrNull() }
        thread.isDaemon = true
        thread.start()
        thread.join(PROVIDERS_TIMEOUT_MS)
        return EventBuilder.normalizeUser(result)
    }

    /**
     * Three outcomes: null when the lookup throws, false with no active network or no internet
     * capability, and true otherwise.
     */
    fun isOnline(): Boolean? {
        var online: Boolean? = null
        try {
            val manager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
            online = capabilities != null &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } catch (e: Exception) {
        }
        return online
    }

    /**
     * Keeps preferences and queue files apart per process. For example a process named with the
     * package plus ":sync" gives "_sync", the main process gives "", and before API 28 the result
     * is always "".
     */
    fun processSuffix(application: Application): String {
        val processName = if (Build.VERSION.SDK_INT >= 28) Application.getProcessName() else null
        if (processName != null && processName != application.packageName) {
            // With no colon the whole name is kept; characters other than letters, digits and
            // underscore become underscores, and the result is cut to 20 characters.
            val name = processName.substringAfter(':', processName)
            return "_" + name.replace(Regex("[^A-Za-z0-9_]"), "_").take(20)
        }
        return ""
    }

    /** Where a bug report goes: the endpoint of the current brand, null until telemetry runs. */
    fun fetchBlocking(): String? = if (initialized) endpointFor(resolveBrand()) else null

    /**
     * A provider that throws is treated like one that returns null.
     */
    fun currentUser(): String? {
        if (!initialized) return null
        return EventBuilder.normalizeUser(runCatching { config.userProvider?.invoke() }.getOrNull())
    }

    fun reportException(
        exception: Throwable,
        where: String,
        extra: Map<String, Any?> = emptyMap()
    ) {
        // Reports only while telemetry is running; events that ErrorFilter drops are discarded
        // before any work.
        if (!isEnabled()) return
        try {
            if (ErrorFilter.classify(exception) == ReportDecision.DROP) return
            // Walk at most five causes down to the root.
            var root = exception
            var depth = 0
            while (depth < 5) {
                val cause = root.cause
                if (cause == null || cause === root) break
                depth++
                root = cause
            }
            // Prefers the root's message, then the outer one, and finally the root's simple class
            // name when both are empty.
            val message = root.message ?: exception.message ?: ""
            sendEvent(
                TelemetryEvent(
                    "exception",
                    "error",
                    true,
                    "manual",
                    root.javaClass.name,
                    if (message.isEmpty()) root.javaClass.simpleName else message,
                    exception.stackTraceToString(),
                    where,
                    extra,
                ),
                immediate = false
            )
        } catch (e: Exception) {
            // Only the exception type is logged, so no message content reaches the log.
            Log.w("AcmeTelemetry", "report failed: ${e.javaClass.simpleName}")
        }
    }

    /**
     * The value is stored even when reporting is being turned off; disabling starts a flush task
     * at once, and enabling schedules one after three seconds.
     */
    fun setEnabled(enabled: Boolean) {
        if (!initialized) return
        prefs.edit().putBoolean("enabled", enabled).apply()
        if (!enabled) {
            executor.execute(FlushTask(3))
        } else {
            scheduleFlush(3_000)
        }
    }

    /**
     * Immediate callers coalesce on their own thread; others hand the work to the worker. Failures
     * are swallowed either way.
     */
    fun recordSent(now: Long, key: String, immediate: Boolean) {
        if (immediate) runCatching { v2.coalesce(now, key) }
        else executor.execute { runCatching { v2.coalesce(now, key) } }
    }

    /**
     * Removes a trailing number and the separators before it, so "pool-3-thread-7" becomes
     * "pool-3-thread"; a name that is only digits becomes "?".
     */
    fun threadLabel(thread: Thread): String {
        val label = thread.name.replace(Regex("[-#\\s]*\\d+\$"), "").take(40)
        return if (label.isEmpty()) "?" else label
    }

    /**
     * Trims and lowercases with the root locale; null or any other word yields null.
     */
    fun parseMode(value: String?): ReportMode? =
        when (value?.trim()?.lowercase(Locale.ROOT)) {
            "off" -> ReportMode.OFF
            "shadow" -> ReportMode.SHADOW
            "enforce" -> ReportMode.ENFORCE
            else -> null
        }

    fun sendEvent(event: TelemetryEvent, immediate: Boolean) {
        val scrubbed = EventBuilder.scrubEvent(event)
        val fingerprint = EventBuilder.fingerprint(info.app, scrubbed)
        val now = System.currentTimeMillis()
        // Immediate sends pass true to the limiter; DUP and RATE are counted apart, and both still
        // coalesce the fingerprint.
        when (limiter.decide(now, fingerprint, immediate)) {
            RateDecision.DUP -> {
                synchronized(this) { duplicateCount++ }
                recordSent(now, fingerprint, immediate)
            }
            RateDecision.RATE -> {
                synchronized(this) { rateLimitedCount++ }
                recordSent(now, fingerprint, immediate)
            }
            else -> {
                // Taken right after the decision, so the stored state includes this event even
                // though it is written after the send.
                val limiterSnapshot = limiter.serialize()
                val brand = resolveBrand()
                val snapshot = synchronized(breadcrumbs) { breadcrumbs.toList() }
                // Sequence numbers are shared by all threads and start at 1 for the first accepted
                // event.
                val sequenceId = synchronized(this) { ++sequence }
                val envelope = EventBuilder.buildEventJson(
                    info,
                    scrubbed,
                    fingerprint,
                    brand,
                    generateEventId(now),
                    now,
                    sessionId,
                    sequenceId,
                    runCatching { config.userProvider?.invoke() }.getOrNull(),
                    Locale.getDefault().toLanguageTag(),
                    TimeZone.getDefault().id,
                    // Immediate sends leave connectivity out.
                    if (immediate) null else isOnline(),
                    snapshot,
                )
                val protocol = Protocol.parse(scrubbed.protocolName)
                val send = SendTask(envelope, this, brand, now, protocol, fingerprint)
                // The immediate path sends on the caller's thread; the other path runs on the
                // worker, so sends and limiter writes stay in submission order.
                if (immediate) {
                    send.invoke()
                    // Persist synchronously: the immediate path may run while the process is dying.
                    prefs.edit().putString("limiter", limiterSnapshot).commit()
                } else {
                    executor.execute {
                        send.invoke()
                        prefs.edit().putString("limiter", limiterSnapshot).apply()
                    }
                    // Queues a follow-up flush three seconds out, unless an earlier one is already
                    // pending.
                    scheduleFlush(3_000)
                }
            }
        }
    }

    /**
     * Keeps the soonest flush: with one due in 1 s, a request for 3 s is ignored; with one due in
     * 5 s, it is cancelled without interrupting and replaced by a 3 s flush.
     */
    fun scheduleFlush(delayMs: Long) {
        if (!initialized) return
        synchronized(this) {
            val scheduled = pendingFlush
            // Keep an earlier pending flush; otherwise replace it.
            if (scheduled != null &&
                !scheduled.isDone &&
                scheduled.getDelay(TimeUnit.MILLISECONDS) <= delayMs
            ) return
            scheduled?.cancel(false)
            pendingFlush = executor.schedule(
                FlushTask(2),
                delayMs,
                TimeUnit.MILLISECONDS,
            )
        }
    }

    /**
     * Starts telemetry once per process: the device info, the disk queue (per process, so events
     * of a previous run are still there), the stored limiter state, one daemon worker thread and
     * the V2 client. Records this run and schedules the first flush, which sends what is queued.
     */
    fun init(application: Application, config: Config) {
        synchronized(this) {
            // A second call returns here, leaving the first config and state in place.
            if (initialized) return
            appContext = application
            this.config = config
            val suffix = processSuffix(application)
            // Preferences and the cache directory carry the process suffix, so processes never
            // share a limiter or a queue.
            prefs = application.getSharedPreferences("telemetry$suffix", Context.MODE_PRIVATE)
            info = buildInfo(application, config)
            queue = EventCache(File(application.cacheDir, "telemetry$suffix"))
            limiter = RateLimiter.restore(prefs.getString("limiter", null))
            // A daemon thread does not keep the process alive; because there is only one, tasks
            // never overlap.
            executor = Executors.newSingleThreadScheduledExecutor { runnable ->
                Thread(runnable, "telemetry").apply { isDaemon = true }
            }
            val processName = if (Build.VERSION.SDK_INT >= 28) Application.getProcessName() else null
            v2 = TelemetryV2Client(
                application, prefs, queue, File(application.filesDir, "telemetry"), suffix,
                processName, null, debug,
            )
            sink = Sink(::dispatchEvent)
            initialized = true
        }
        // Both steps run outside the lock, after initialized is set, so scheduleFlush does not
        // return early.
        executor.execute { runCatching { v2.recordRun() } }
        scheduleFlush(3_000)
    }
}
