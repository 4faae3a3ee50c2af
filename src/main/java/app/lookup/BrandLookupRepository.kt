package app.lookup

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import app.clients.ClientProvider
import app.crm.BusinessCard
import app.crm.Contact
import app.crm.CrmApiClient
import app.crm.FlyerDetails
import app.crm.Tag
import app.crm.Interaction
import app.crm.CrmFileStore
import app.crm.CrmRepository
import app.crm.Profile
import app.data.Holder
import app.crm.Item
import app.crm2.Translations
import app.crm2.UiStrings
import app.feature.LocaleUtil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The CRM's view model, which the screens also name CrmViewModel, Crm2ViewModel and
 * BrandLookupRepository: the clients as [leads] and the client calls of the screens, over
 * [crmApiClient]. A failed call leaves the state as it was and shows its message.
 */
class BrandLookupRepository(val crmApiClient: CrmApiClient) : ViewModel() {
    /** Registers generated codes with the backend. */
    val codeService = ClientProvider()

    private val _leads = MutableStateFlow<List<Contact>>(emptyList())
    /** The clients, in the order the server lists them, new ones last. */
    val leads: StateFlow<List<Contact>> = _leads.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _messages = MutableSharedFlow<String>(extraBufferCapacity = 16)
    /** Short messages for the user, in the order they were shown. */
    val messages: SharedFlow<String> = _messages.asSharedFlow()

    /** The stored `interface_language`, once [applyInterfaceLanguage] has set it. */
    var interfaceLanguage: String? by mutableStateOf(null)
        private set

    /**
     * The CRM texts the screens read while they compose: the table of the stored interface
     * language, or of the device language while none is stored.
     */
    val strings: UiStrings
        get() = tableFor(interfaceLanguage)

    fun uiStrings(): UiStrings = strings
    fun load(): UiStrings = strings

    /** Sets the stored `interface_language` (Holder.readInterfaceLanguage); null keeps the device's. */
    fun applyInterfaceLanguage(language: String?) {
        interfaceLanguage = language
    }

    /** The CRM's files and settings on the device; home sets it when it builds this view model. */
    lateinit var repository: CrmRepository

    /** The JSON files' reader (business card, flyer contact). */
    val holder: Holder by lazy { Holder(repository.fileStore as CrmFileStore) }

    /** The business card's reader under the names app.map's AddressLoader and LoadDetailsCoroutine call it by. */
    val addressLookup get() = this
    val detailsSource get() = this

    /** The stored business card's address; one card is stored (crm-business-card.json), so every [code] reads it. */
    suspend fun loadBusinessCard(code: String): String = holder.loadBusinessCard().address

    /** The stored business card, read as the details form's fields. */
    suspend fun loadDetails(): BusinessCard = holder.loadBusinessCard()

    private val _navigation = MutableSharedFlow<String>(extraBufferCapacity = 4)
    /** Routes the screens asked to open, in order; home's graph navigates to each. */
    val navigation: SharedFlow<String> = _navigation.asSharedFlow()

    fun navigate(route: String) {
        _navigation.tryEmit(route)
    }

    /** [navigate] and [updateClient] under the names app.map.SubmitContactForm and LoadFlyerState call them by. */
    fun navigateTo(route: String) = navigate(route)
    suspend fun updateRecord(contact: Contact): Contact? = updateClient(contact)

    /** The CRM's device store under the name the flyer contact's writer reads it. */
    val crmStore: CrmRepository get() = repository

    /** The user's profile, or null on failure. */
    suspend fun loadProfile(): Profile? = call { crmApiClient.getProfile() }

    /** Shares the profile with exactly [emails]; the saved profile, or null on failure. */
    suspend fun shareProfile(emails: List<String>): Profile? = call { crmApiClient.shareProfile(emails) }

    /** When each API key was last rotated, by field. */
    suspend fun loadSecrets(): Map<String, String> = call { crmApiClient.listSecrets() } ?: emptyMap()

    /** Replaces the API key [field] with [value]; true once the server took it. */
    suspend fun rotateKey(field: String, value: String): Boolean = call { crmApiClient.postAndCheckOk(field, value) } == true

    fun showMessage(message: String) {
        _messages.tryEmit(message)
    }

    /** Reads the clients from the server into [leads]; a failure keeps the ones shown. */
    suspend fun loadLeads() {
        call { crmApiClient.listClients().also { _leads.value = it } }
    }

    /** The client list under its heading, as LoadStateCoroutine shows it. */
    class ClientListPage(val title: String, val items: List<Contact>)

    /** Reads the clients under the list's heading; null when the call fails. */
    suspend fun loadClientList(): ClientListPage? = call { ClientListPage(strings.clients.title, crmApiClient.listClients()) }

    /** Creates [contact] as a client; the created one (with its id) or null on failure. */
    suspend fun saveLead(contact: Contact): Contact? = call {
        crmApiClient.createClient(contact).also { created -> _leads.update { it + created } }
    }

    /** Deletes the client [id]; true once the server has removed it. */
    suspend fun deleteRecord(id: String): Boolean = call {
        crmApiClient.deleteClient(id)
        _leads.update { leads -> leads.filter { it.id != id } }
    } != null

    /** The client [id] from the server; null when it is gone or on failure. */
    suspend fun loadClient(id: String): Contact? = call { crmApiClient.getClient(id) }

    /** The client's interactions, oldest first; none on failure. */
    suspend fun loadInteractions(clientId: String): List<Interaction> = call { crmApiClient.listInteractions(clientId) }.orEmpty()

    /** Saves the edited client (PUT) and puts what the server kept in [leads]; null on failure. */
    suspend fun updateClient(contact: Contact): Contact? = call {
        crmApiClient.patchClient(contact).also { saved -> _leads.update { leads -> leads.map { if (it.id == saved.id) saved else it } } }
    }

    /** Moves [lead] to [status] (with its STATUS_CHANGE interaction) and reloads [leads]. */
    suspend fun updateStatus(lead: Contact, status: String) {
        if (call { crmApiClient.updateStatus(lead.id, lead.flyerId ?: "", status, "${lead.status} -> $status") } != null) loadLeads()
    }

    /** Adds a [type] interaction with [content] to the client; null without a client or on failure. */
    suspend fun addInteraction(clientId: String?, type: String, content: String): Interaction? {
        if (clientId == null) return null
        return call { crmApiClient.addInteraction(Interaction(clientId = clientId, type = type, content = content)) }
    }

    /** The printed flyers, or those bound to [clientId]; empty on failure. */
    suspend fun loadTags(clientId: String? = null): List<Tag> = call { crmApiClient.listItems(clientId) } ?: emptyList()

    /** One flyer with its codes and events; null on failure. */
    suspend fun flyerDetails(flyerId: String): FlyerDetails? = call { crmApiClient.getFlyerDetails(flyerId) }

    /** A new flyer number, printed in [lang]; null on failure. */
    suspend fun createPrint(lang: String): String? = call { crmApiClient.createPrint(lang) }

    /** Binds the flyer [flyerId] to the client; whether it was bound, with bindDone or bindError. */
    suspend fun redeemCode(clientId: String?, clientName: String, flyerId: String): Pair<Boolean, String> {
        val bound = clientId != null && call { crmApiClient.bindFlyer(flyerId, clientId, clientName) } != null
        return bound to if (bound) strings.flyers.bindDone else strings.flyers.bindError
    }

    private suspend fun <T> call(block: suspend () -> T): T? {
        _isLoading.value = true
        return try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            showMessage(e.message ?: e.toString())
            null
        } finally {
            _isLoading.value = false
        }
    }

    companion object {
        /** Russian and Georgian have tables; every other language gets the English one. */
        fun tableFor(language: String?): UiStrings =
            when (language ?: LocaleUtil.languageOf(LocaleUtil.defaultLocale())) {
                "ru" -> Translations.russian
                "ka" -> Translations.georgian
                else -> Translations.english
            }
    }
}
