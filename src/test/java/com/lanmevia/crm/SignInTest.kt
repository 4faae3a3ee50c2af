package com.lanmevia.crm

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthMessages
import app.auth.AuthState
import app.auth.TotpStepStrings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.auth.DeviceKeys
import stubs.auth.IdpStandIn

/** Sign-in from the launcher against the identity stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val secret = "authenticator-secret"
    private fun standIn(tokenSeconds: Long = 3600, clockAheadMs: Long = 0, duringRefresh: () -> Unit = {}) = IdpStandIn(
        users = listOf(IdpStandIn.User("ana@example.com", "s3cret-pass", totpSecret = secret, ownerId = "owner-7")),
        shareCodes = listOf(IdpStandIn.ShareCode("K7Q2-MX", "4821", "ana@example.com")),
        tokenSeconds = tokenSeconds,
        duringRefresh = duringRefresh,
        clockAheadMs = clockAheadMs,
    )

    private var idp = standIn()

    @Before
    fun start() {
        idp.start()
        System.setProperty("lanmevia.stubs", idp.baseUrl)
        // Stored sessions outlive a test in the host's process: every test starts signed out.
        kotlinx.coroutines.runBlocking { auth.AuthRepository(ApplicationProvider.getApplicationContext()).signOut() }
    }

    @After
    fun stop() {
        System.clearProperty("lanmevia.stubs")
        idp.stop()
        clock.ServerClock.offsetMs = 0 // the device's clock, for the next test in this process
    }

    @Test
    fun passwordThenTotpLandsHomeAndSurvivesRestart() {
        val first = launch()
        val activity = first.get()
        activity.type("login-email", "ana@example.com")
        activity.type("login-password", "s3cret-pass")
        activity.click("login-submit")
        activity.await { node("mfa-code") != null }
        // Types a code that is wrong at this moment: 000000, or 111111 when 000000 happens to be
        // the current code.
        activity.type("mfa-code", if (IdpStandIn.totp(secret, now()) == "000000") "111111" else "000000")
        activity.click("mfa-submit")
        activity.await { node("mfa-error") != null }
        // The shown error must equal wrongCode from a freshly built TotpStepStrings.
        assertEquals(TotpStepStrings().wrongCode, activity.node("mfa-error")!!.texts())
        activity.type("mfa-code", IdpStandIn.totp(secret, now()))
        activity.click("mfa-submit")
        activity.await { node("home") != null }
        assertEquals("owner-7", activity.runBlockingRepo { ownerId() })
        // Fully destroys the first activity, so the second launch has only the stored session to
        // go on.
        first.pause().stop().destroy()

        val second = launch().get()
        // The second launch must end SIGNED_IN and show home without any typing.
        second.await { viewModel.authState.value != AuthState.LOADING }
        assertEquals(AuthState.SIGNED_IN, second.viewModel.authState.value)
        assertTrue(second.node("home") != null)
    }

    @Test
    fun wrongPasswordIsRefused() {
        val activity = launch().get()
        activity.type("login-email", "ana@example.com")
        activity.type("login-password", "not-the-pass")
        activity.click("login-submit")
        activity.await { ShadowToast.getTextOfLatestToast() != null }
        // The refusal appears as a toast, and no TOTP step follows.
        assertEquals("Incorrect username or password.", ShadowToast.getTextOfLatestToast())
        assertEquals(null, activity.node("mfa-code"))
        assertEquals(AuthState.SIGNED_OUT, activity.viewModel.authState.value)
    }

    @Test
    fun aRefusedRefreshAtStartShowsSignIn() {
        // Tokens are issued already expired a minute ago, so the session this sign-in stores needs
        // a refresh at the next start.
        useStandIn(standIn(tokenSeconds = -60))
        val activity = launch().get()
        activity.type("login-email", "ana@example.com")
        activity.type("login-password", "s3cret-pass")
        activity.click("login-submit")
        activity.await { node("mfa-code") != null }
        activity.type("mfa-code", IdpStandIn.totp(secret, now()))
        activity.click("mfa-submit")
        activity.await { node("home") != null }
        // A new stand-in knows no refresh token: the expired session's refresh is refused at start.
        useStandIn(standIn())
        val next = launch().get()
        // launch already waited past LOADING, so this state is the outcome of the refused refresh.
        assertEquals(AuthState.SIGNED_OUT, next.viewModel.authState.value)
        assertTrue(next.node("login-email") != null)
    }

    @Test
    @Config(shadows = [DeviceKeys::class])
    fun anUnknownPasskeyShowsItsRefusal() {
        DeviceKeys.keys += "a-key-the-server-never-saw"
        val activity = launch().get()
        activity.click("login-passkey")
        activity.await { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(AuthMessages.forLocale("en").keyRejected, ShadowToast.getTextOfLatestToast())
        assertEquals(AuthState.SIGNED_OUT, activity.viewModel.authState.value)
    }

    /** The sign-in service's clock runs two hours ahead; its token, expired a minute ago by its time, is refreshed. */
    @Test
    fun tokenExpiryIsJudgedByTheServersClock() {
        val refreshes = java.util.concurrent.atomic.AtomicInteger()
        useStandIn(standIn(tokenSeconds = -60, clockAheadMs = 2 * 3_600_000L) { refreshes.incrementAndGet() })
        val activity = launch().get()
        activity.signInWithShareCode()
        // By the device's clock the token is good for two more hours: only the server's time asks for a refresh.
        activity.runBlockingRepo { idToken(forceRefresh = false) }
        assertTrue(refreshes.get() > 0)
    }

    @Test
    fun shareCodeAndPinSignIn() {
        val activity = launch().get()
        activity.signInWithShareCode()
        // Share code K7Q2-MX with PIN 4821 belongs to ana, whose address becomes the view model's
        // login.
        assertEquals("ana@example.com", activity.viewModel.login.value)
    }

    @Test
    fun rejectedRefreshEndsTheQrSession() {
        useStandIn(standIn(tokenSeconds = -60))
        launch().get().signInWithShareCode()
        // A new stand-in knows no refresh token: the expired session's refresh is refused.
        useStandIn(standIn())
        val activity = launch().get()
        // With the refresh refused, idToken gives null and a fresh launch starts signed out.
        assertEquals(null, activity.runBlockingRepo { idToken(forceRefresh = false) })
        assertEquals(AuthState.SIGNED_OUT, launch().get().viewModel.authState.value)
    }

    @Test
    fun signOutDuringARefreshKeepsItsTokensOut() {
        val activity = launch().get()
        useStandIn(standIn(tokenSeconds = -60) { kotlinx.coroutines.runBlocking { activity.viewModel.repository.signOut() } })
        activity.signInWithShareCode()
        // The expired session refreshes; sign-out comes while the refresh is being answered.
        activity.runBlockingRepo { idToken(forceRefresh = false) }
        // The tokens from the interrupted refresh must not be stored after sign-out.
        assertEquals(null, activity.runBlockingRepo { storedIdToken() })
    }

    @Test
    fun signOutReturnsToSignIn() {
        val activity = launch().get()
        activity.signInWithShareCode()
        activity.click("sign-out")
        // Back on the sign-in screen last used: the QR sign-in.
        activity.await { node("qr-enter-manually") != null }
        assertEquals(AuthState.SIGNED_OUT, activity.viewModel.authState.value)
        // Sign-out clears the stored token as well as the state.
        assertEquals(null, activity.runBlockingRepo { storedIdToken() })
    }

    @Test
    @Config(shadows = [DeviceCredentials::class])
    fun passkeySignInAsksTheDeviceForTheStandInsChallenge() {
        val activity = launch().get()
        activity.click("login-passkey")
        activity.await { DeviceCredentials.requests.isNotEmpty() }
        // Exactly one request with one option is expected; its JSON sits under the androidx
        // credentials bundle key.
        val json = DeviceCredentials.requests.single().credentialOptions.single().credentialRetrievalData
            .getString("androidx.credentials.BUNDLE_KEY_REQUEST_JSON")!!
        assertTrue(json.contains("\"challenge\"") && json.contains("\"rpId\":\"crm-api.example\""))
        // The device's answer is the host's to give: until then no session is stored.
        assertEquals(AuthState.SIGNED_OUT, activity.viewModel.authState.value)
    }

    /** The device's Credential Manager, which Robolectric leaves unanswered: it only records what it is asked. */
    @Implements(android.credentials.CredentialManager::class, minSdk = 34)
    class DeviceCredentials {
        /**
         * Records the request and never calls the callback, so sign-in stays waiting and the state
         * stays SIGNED_OUT.
         */
        @Implementation
        protected fun getCredential(
            context: android.content.Context,
            request: android.credentials.GetCredentialRequest,
            cancel: android.os.CancellationSignal?,
            executor: java.util.concurrent.Executor,
            callback: android.os.OutcomeReceiver<android.credentials.GetCredentialResponse, android.credentials.GetCredentialException>,
        ) { requests += request }

        /**
         * A companion list, so the test can read requests without a shadow instance; single()
         * expects exactly one.
         */
        companion object { val requests = mutableListOf<android.credentials.GetCredentialRequest>() }
    }

    private fun now() = System.currentTimeMillis()

    private fun useStandIn(next: IdpStandIn) {
        idp.stop()
        idp = next.start()
        System.setProperty("lanmevia.stubs", idp.baseUrl)
    }

    /**
     * Share-code flow: the code and then the PIN go through the same submit button, and home must
     * appear.
     */
    private fun MainActivity.signInWithShareCode() {
        click("login-qr")
        click("qr-enter-manually")
        type("login-code-input", "K7Q2-MX")
        click("login-code-submit")
        await { node("login-pin-input") != null }
        type("login-pin-input", "4821")
        click("login-code-submit")
        await { node("home") != null }
    }

    /**
     * setup runs the activity through create, start, resume and visible, and launch returns only
     * once the auth state has left LOADING.
     */
    private fun launch(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { c ->
            c.get().await { viewModel.authState.value != AuthState.LOADING }
        }

    private fun <T> MainActivity.runBlockingRepo(block: suspend auth.AuthRepository.() -> T): T =
        kotlinx.coroutines.runBlocking { viewModel.repository.block() }

    /**
     * Idles the main looper before each check so posted UI work is applied, polls every 20 ms, and
     * fails with timed out after ten seconds.
     */
    private fun MainActivity.await(condition: MainActivity.() -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (true) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            check(System.currentTimeMillis() < until) { "timed out" }
            Thread.sleep(20)
        }
    }

    private fun MainActivity.node(tag: String): SemanticsNode? {
        fun root(view: View): RootForTest? = view as? RootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }
        // Depth-first on the unmerged tree, so a tag inside merged content is still found; returns
        // null when no node has the tag.
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.TestTag) == tag) node else node.children.firstNotNullOfOrNull(::find)
        ShadowLooper.idleMainLooper()
        return find(root(window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
    }

    /**
     * The node's text pieces joined, or empty when it has none.
     */
    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }

    private fun MainActivity.type(tag: String, text: String) {
        // Uses the node's SetText semantics action rather than key events; the first !! fails the
        // test when the tag is missing.
        node(tag)!!.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        ShadowLooper.idleMainLooper()
    }

    private fun MainActivity.click(tag: String) {
        node(tag)!!.config[SemanticsActions.OnClick].action!!()
        ShadowLooper.idleMainLooper()
    }
}
