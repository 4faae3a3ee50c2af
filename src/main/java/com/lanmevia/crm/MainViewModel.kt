package com.lanmevia.crm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.auth.AuthMessages
import app.auth.AuthState
import app.crm.crmDataStore
import app.feature.LocaleStrings
import app.auth.TotpStepStrings
import app.auth.TwoFactorStrings
import app.data.Holder
import app.feature.LocaleUtil
import app.lookup.BrandLookupRepository
import app.crm2.UiStrings
import app.screens.HomeState
import app.screens.MfaState
import app.live.LiveBoard
import auth.AuthRepository
import auth.QrSession
import brand.AuthProvider
import brand.Brands
import cognito.CognitoClient
import cognito.CognitoException
import cognito.JwtClaims
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.io.IOException

/**
 * The launcher's state: restores the session at start, signs in with a password and the TOTP
 * step, with a QR or share code or with a passkey, and signs out.
 */
class MainViewModel(application: Application) : AndroidViewModel(application) {
    val repository = AuthRepository(application)
    private val cognito = CognitoClient()

    /** The interface language chosen in the CRM settings (`interface_language`), null for the device's; screens follow its changes. */
    private var chosenLanguage: String? by mutableStateOf(null)
    val language: String get() = chosenLanguage ?: LocaleUtil.languageOf(LocaleUtil.defaultLocale())

    /** The sign-in texts of the chosen language, as the CRM's pick theirs; English where no table holds the language. */
    val strings: UiStrings get() = BrandLookupRepository.tableFor(chosenLanguage)
    val totpStrings: TotpStepStrings
        get() = if (language == "ru") TwoFactorStrings.russian() else TwoFactorStrings.localizedStrings[language] ?: TotpStepStrings()

    /** The passkey sign-in button's text: Russian or Georgian from [AuthMessages], English for any other language. */
    val passkeyLabel: String
        get() = if (language == "ru" || language == "ka") AuthMessages.forLocale(language).signInButton else LocaleStrings.english().texts[37] // its passkey sign-in

    private val _authState = MutableStateFlow(AuthState.LOADING)
    val authState: StateFlow<AuthState> = _authState.asStateFlow()

    /** The login (email) typed last, or the signed-in user's. */
    private val _login = MutableStateFlow("")
    val login: StateFlow<String> = _login.asStateFlow()

    /** A one-line message for a toast; an equal message is not shown twice in a row. */
    private val _notice = MutableStateFlow<String?>(null)
    val notice: StateFlow<String?> = _notice.asStateFlow()

    /** The pending TOTP step; null while the password form shows. */
    val mfaState = MutableStateFlow<MfaState?>(null)

    val homeState = MutableStateFlow(HomeState())

    /** The socket of the signed-in session's live board, ended on sign-out. */
    private var live: Job? = null

    init {
        viewModelScope.launch {
            chosenLanguage = Holder(application).readInterfaceLanguage()
            repository.restoreSession()
            if (repository.isSignedIn()) enterHome() else _authState.value = AuthState.SIGNED_OUT
        }
        // A language chosen later in the CRM settings applies at once.
        viewModelScope.launch { application.crmDataStore.data.collect { chosenLanguage = Holder(application).readInterfaceLanguage() } }
    }

    fun signIn(email: String, password: String) {
        val brand = Brands.default
        _login.value = email
        viewModelScope.launch {
            try {
                when (val result = cognito.signIn(brand.clientId, brand.userPoolId, email.trim(), password)) {
                    is CognitoClient.AuthResult.Tokens -> finishSignIn(result)
                    is CognitoClient.AuthResult.Challenge ->
                        if (result.name == "SOFTWARE_TOKEN_MFA") {
                            mfaState.value = MfaState(email.trim(), result.session)
                        } else {
                            _notice.value = totpStrings.failed
                        }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: CognitoException) {
                _notice.value = e.message
            } catch (e: IOException) {
                _notice.value = totpStrings.noNetwork
            }
        }
    }

    /** Answers the TOTP step with the authenticator's [code]. */
    fun confirmMfa(code: String) {
        val step = mfaState.value ?: return
        val brand = Brands.default
        mfaState.value = step.copy(busy = true, error = null)
        viewModelScope.launch {
            val error = try {
                val result = cognito.respondToTotp(brand.clientId, brand.userPoolId, step.email, step.session, code.trim())
                if (result is CognitoClient.AuthResult.Tokens) {
                    finishSignIn(result)
                    null
                } else {
                    totpStrings.failed
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: CognitoException) {
                when (e.code) {
                    "CodeMismatchException" -> totpStrings.wrongCode
                    "NotAuthorizedException", "ExpiredCodeException" -> totpStrings.expired
                    else -> totpStrings.failed
                }
            } catch (e: IOException) {
                totpStrings.noNetwork
            }
            if (error != null) mfaState.value = step.copy(busy = false, error = error)
        }
    }

    /** Signs in with the tokens a QR or share code gave. */
    fun signInWithQrCode(idToken: String, accessToken: String, refreshToken: String) {
        val brand = Brands.default
        val session = QrSession(
            email = JwtClaims.claim(idToken, "email").orEmpty(),
            sub = JwtClaims.claim(idToken, "sub").orEmpty(),
            idToken = idToken,
            accessToken = accessToken,
            refreshToken = refreshToken.ifEmpty { null },
            clientId = brand.clientId,
            userPoolId = brand.userPoolId,
        )
        viewModelScope.launch {
            repository.saveQrSession(session, AuthProvider.AWS, brand.id)
            enterHome()
        }
    }

    /** Shows [message] as the other sign-in refusals are shown. */
    fun refuse(message: String) {
        _notice.value = message
    }

    /** Signs in with the tokens a passkey assertion gave. */
    fun signInWithPasskey(idToken: String, accessToken: String, refreshToken: String) =
        signInWithQrCode(idToken, accessToken, refreshToken)

    fun signOut() {
        viewModelScope.launch {
            live?.cancel()
            repository.signOut()
            getApplication<Application>().run { stopService(android.content.Intent(this, com.lanmevia.sip.service.SipForegroundService::class.java)) }
            mfaState.value = null
            homeState.value = HomeState()
            _authState.value = AuthState.SIGNED_OUT
        }
    }

    private suspend fun finishSignIn(result: CognitoClient.AuthResult.Tokens) {
        val brand = Brands.default
        repository.saveTokens(result.tokens.copy(providerWireName = AuthProvider.AWS.wireName, brandId = brand.id))
        mfaState.value = null
        enterHome()
    }

    private suspend fun enterHome() {
        val email = repository.email().orEmpty()
        // The stored session did not survive (a refused refresh signs out): back to sign-in.
        if (!repository.isSignedIn()) return run { _authState.value = AuthState.SIGNED_OUT }
        if (email.isNotEmpty()) _login.value = email
        live?.cancel()
        val board = LiveBoard.connect(repository, viewModelScope)
        live = board?.second
        homeState.value = HomeState(email = email, brandName = repository.brandName(), live = board?.first)
        _authState.value = AuthState.SIGNED_IN
    }
}
