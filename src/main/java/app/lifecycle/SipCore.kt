package app.lifecycle

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.content.ContextCompat
import app.calls.CallController
import app.dialer.ui.sipServerUrl
import app.feature.LocaleStrings
import app.call.telecom.RingtonePlayer as SessionStore
import app.settings.SipAccountRepository
import auth.AuthRepository
import com.lanmevia.sip.data.db.AppDatabase
import M9.D_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Единый реестр ленивых синглтонов SIP-стека.
 *
 * Инициализация — [install].
 * Локальная БД [database] конструируется лениво при первом getDatabase().
 */
object SipCore {

    /**
     * SupervisorJob stops one failed child coroutine from cancelling the rest. IO suits blocking
     * disk and network calls.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val network by lazy(SettingKeys.network)
    val media by lazy(SettingKeys.media)
    val transport by lazy(SettingKeys.transport)
    val dialer by lazy(SettingKeys.dialer)
    val codecs by lazy(SettingKeys.codecs)
    val profile by lazy(SettingKeys.profile)

    val timer by lazy(SettingKeys.timer)
    val sessionStore: SessionStore by lazy(SettingKeys.sessionStore)
    val logger by lazy(SettingKeys.logger)
    val cache by lazy(SettingKeys.cache)
    val registry by lazy(SettingKeys.registry)
    private val client: Lazy<SipAccountRepository> = lazy(SettingKeys.client)

    private val settings: Lazy<D_2> = lazy(SettingKeys.settings)
    val prefs by lazy(SettingKeys.prefs)
    val settingsStore: CallController by lazy(SettingKeys.settingsStore)
    val ringtone by lazy(SettingKeys.ringtone)
    val notifier by lazy(SettingKeys.notifier)

    val accountStore by lazy(SettingKeys.accountStore)
    val callLog by lazy(SettingKeys.callLog)
    val contacts by lazy(SettingKeys.contacts)
    val history by lazy(SettingKeys.history)

    private val database: Lazy<AppDatabase> = lazy(SettingKeys.database)

    // ── Auth ─────────────────────────────────────────────────────────────
    @Volatile
    private var appContext: Context? = null

    @Volatile
    private var injectedRepo: AuthRepository? = null

    private var cachedRepo: AuthRepository? = null

    @Volatile
    var initialized = true

    /**
     * Инициализирует [SipCore]. Должен быть вызван до первого обращения к
     * [requireContext].
     *
     * - [context]   — Application-контекст или любой другой (предпочтительно
     *   application). Используется для получения [Context.applicationContext].
     * - [authRepository] — опциональный `AuthRepository`. Если null, репозиторий будет
     *   создан лениво при первом обращении через [getRepo].
     *
     * Повторные вызовы безопасны: первый устанавливает контекст навсегда;
     * [authRepository], переданный в последующих вызовах, принимается, только пока
     * [getRepo] ещё не создал репозиторий.
     */
    fun install(context: Context, authRepository: AuthRepository?) {
        // Only the application context is kept, so a passed Activity or Service is not held by
        // this singleton.
        val app = context.applicationContext
        // getRepo uses the same lock, so injectedRepo and cachedRepo change consistently across
        // threads.
        synchronized(this) {
            // Only the first call stores the context, creates notification channels and registers
            // lifecycle callbacks. Later calls can only replace injectedRepo.
            if (appContext == null) {
                if (authRepository != null) {
                    injectedRepo = authRepository
                }
                appContext = app
                createNotificationChannels(app)
                (app as? Application)
                    ?.registerActivityLifecycleCallbacks(ActivityTracker)
                return
            }
            // Re-install path: accept new AuthRepository only while none has been created yet.
            if (authRepository != null && cachedRepo == null) {
                injectedRepo = authRepository
            }
        }
    }

    /**
     * Создаёт и регистрирует NotificationChannel'и для SIP-сервиса один раз при
     * инициализации.
     */
    private fun createNotificationChannels(context: Context) {
        // Without a NotificationManager no channels are created, and install still completes.
        val nm = ContextCompat.getSystemService(context, NotificationManager::class.java) ?: return
        val strings = LocaleStrings.current()
        val serviceChannel = NotificationChannel(
            "sip_service",
            strings.serviceChannelName,
            NotificationManager.IMPORTANCE_LOW
        ).apply {
            description = strings.serviceChannelDescription
            setShowBadge(false)
        }
        // Android applies sound and vibration settings only when a channel ID is first created.
        // Later calls with the same ID leave them unchanged.
        val incomingChannel = NotificationChannel(
            "sip_incoming_v2",
            strings.incomingChannelName,
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = strings.incomingChannelDescription
            enableVibration(false)
            // Notifications on this channel neither ring nor vibrate by themselves.
            setSound(null, null)
            setBypassDnd(true)
        }
        nm.createNotificationChannels(listOf(serviceChannel, incomingChannel))
    }

    /**
     * Throws IllegalStateException until install has run.
     */
    fun requireContext(): Context {
        val ctx = appContext
            ?: error("SipCore не инициализирован — вызови SipCore.install(context) в Application/сервисе")
        return ctx
    }

    /** Возвращает (или лениво создаёт) [AuthRepository]. */
    fun getRepo(): AuthRepository {
        synchronized(this) {
            cachedRepo?.let { return it }
            val fromInject = injectedRepo
            // If requireContext throws, cachedRepo stays null and the next call tries again. Once
            // a repository is cached, injected ones are ignored.
            val repo = fromInject ?: AuthRepository(requireContext())
            cachedRepo = repo
            return repo
        }
    }

    fun getDatabase(): AppDatabase = database.value

    fun getClient(): SipAccountRepository = client.value

    fun callController(): CallController = settingsStore

    fun callManager(): SessionStore = sessionStore

    fun sip(): CallController = settingsStore

    /**
     * Resolves the API base URL from the SIP adapter address: trimmed, without
     * trailing slashes and without the `/sip` suffix. Falls back to the default
     * address when resolving fails.
     */
    suspend fun resolveBaseUrl(): String {
        // Any failure from getRepo or sipServerUrl yields the default address.
        val raw = runCatching {
            val authProvider = getRepo().authProvider()
            val brand = getRepo().apiBaseUrl()
            sipServerUrl(authProvider, brand)
        }.getOrDefault("https://api.company.example/sip")
        return raw.trim().trimEnd('/').removeSuffix("/sip")
    }

    fun getSettings(): D_2 = settings.value
}
