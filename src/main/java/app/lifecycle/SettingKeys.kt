/*
 * Holds one factory per SipCore singleton, and each builds its object only when invoked. The
 * repositories reach their DAOs through SipCore.getDatabase(), and the controller factory pulls
 * eleven other SipCore singletons. Building the controller therefore resolves all of those, and
 * the database behind them, through SipCore.
 */
package app.lifecycle

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.account.ExtraSync
import app.calls.CallController
import app.calls.NetworkMonitor
import app.calls.SpeechController
import app.calls.SystemChecker
import app.calls.VoipManager
import app.call.telecom.RingtonePlayer as SessionStore
import app.settings.AppSettingsRepository
import app.settings.BlfKeyRepository
import app.settings.ChannelTestRepository
import app.settings.ConnSampleRepository
import app.settings.ContactRepository
import app.settings.DaoHolder
import app.settings.SipAccountRepository
import app.settings.TypedDaoHolder
import app.settings.appSettingsDataStore
import com.lanmevia.sip.reliability.ReconnectJournalDb
import com.lanmevia.sip.data.db.AppDatabase
import M9.D_2

/**
 * The initialisers of [SipCore]'s lazy singletons. The databases open through their Companions;
 * the repositories sit over their DAOs; the controller is built from the other singletons.
 */
object SettingKeys {
    /**
     * This is a getter, not a stored value, so each factory reads the context when it runs.
     * SipCore must have its context before any factory that uses it is invoked.
     */
    private val context: Context get() = SipCore.requireContext()

    /**
     * Both databases open through their companions' build, and the repository factories below
     * reach the database through SipCore rather than through this lambda.
     */
    val database: () -> AppDatabase = { AppDatabase.Companion.build(context) }
    val logger: () -> ReconnectJournalDb = { ReconnectJournalDb.Companion.build(context) }
    /**
     * Each repository wraps one DAO of the database, and the field names differ from the types
     * they build: client yields a SipAccountRepository. Go by the lambda's type.
     */
    val client: () -> SipAccountRepository = { SipAccountRepository(SipCore.getDatabase().sipAccountDao()) }
    val accountStore: () -> BlfKeyRepository = { BlfKeyRepository(SipCore.getDatabase().blfKeyDao()) }
    val callLog: () -> TypedDaoHolder = { TypedDaoHolder(SipCore.getDatabase().callLogDao()) }
    val history: () -> DaoHolder = { DaoHolder(SipCore.getDatabase().callTranscriptDao()) }
    val contacts: () -> ContactRepository = { ContactRepository(SipCore.getDatabase().contactDao()) }
    val registry: () -> ConnSampleRepository = { ConnSampleRepository(SipCore.getDatabase().connSampleDao()) }
    val codecs: () -> ChannelTestRepository = { ChannelTestRepository(SipCore.getDatabase().channelTestDao()) }
    /**
     * The preferences DataStore comes from the context extension, not from the database.
     */
    val prefs: () -> DataStore<Preferences> = { context.appSettingsDataStore }
    val settings: () -> D_2 = { AppSettingsRepository(context) }
    /**
     * ExtraSync receives the two suspend functions by reference, so they run only when ExtraSync
     * calls them, not when this factory runs.
     */
    val cache: () -> ExtraSync = { ExtraSync(::sipUrlCoroutine, ::sipRegisterCoroutine) }
    val network: () -> NetworkMonitor = { NetworkMonitor(context) }
    /**
     * This reads SipCore.network, so building the transport also resolves the network monitor.
     */
    val transport: () -> VoipManager = { VoipManager(context, SipCore.network) }
    val media: () -> SpeechController = { SpeechController(context) }
    val dialer: () -> SystemChecker = { SystemChecker(context) }
    /**
     * The settings and contacts come from SipCore, and the controller below reaches this object
     * again through SipCore.sessionStore.
     */
    val sessionStore: () -> SessionStore = { SessionStore(context, SipCore.getSettings(), SipCore.contacts) }
    /**
     * The eleven arguments are positional, so their order here must match CallController's
     * constructor whenever either side changes.
     */
    val settingsStore: () -> CallController = {
        CallController(
            SipCore.transport, SipCore.getClient(), SipCore.accountStore, SipCore.callLog, SipCore.sessionStore,
            SipCore.registry, SipCore.codecs, SipCore.media, SipCore.history, SipCore.getSettings(), SipCore.dialer,
        )
    }

    /** Nothing reads these, and no class of the app stands for them. */
    val profile: () -> Unit = {}
    val timer: () -> Unit = {}
    val ringtone: () -> Unit = {}
    val notifier: () -> Unit = {}
}
