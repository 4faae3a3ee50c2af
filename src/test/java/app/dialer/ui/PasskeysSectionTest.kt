/*
 * Shows PasskeysSection alone in a bare ComponentActivity against an IdpStandIn seeded with one
 * account and its named keys, then drives renaming and deleting through the Compose semantics
 * tree. open gets tokens by posting a share code to the server and saves them as a session, so
 * that CallHandler can make signed-in calls; it then waits until every key row shows. Dialogs are
 * separate windows, so their nodes come from ShadowDialog's latest dialog. Outcomes are checked
 * both on screen and by loading the keys again from the server, and stop signs out and shuts the
 * server down.
 */
package app.dialer.ui

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.account.CallHandler
import app.auth.AuthMessages
import app.passkeys.PasskeyClient
import auth.AuthRepository
import auth.QrSession
import brand.AuthProvider
import brand.Brands
import cognito.JwtClaims
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubs.auth.IdpStandIn

/** The key-management section against the identity stand-in's passkey endpoints. */
@RunWith(RobolectricTestRunner::class)
class PasskeysSectionTest {
    /**
     * The labels come from the same "ru" message set that is passed to the section, so dialog
     * buttons can be found by their shown text.
     */
    private val text = AuthMessages.forLocale("ru")
    private lateinit var idp: IdpStandIn
    /**
     * Set in open; the tests reuse it to read the keys back from the server.
     */
    private lateinit var account: CallHandler

    @After
    fun stop() {
        // Stored sessions outlive a test in the host's process.
        runBlocking { AuthRepository(ApplicationProvider.getApplicationContext()).signOut() }
        System.clearProperty("lanmevia.stubs")
        idp.stop()
    }

    @Test
    fun listsKeysAndRenamesOneWithinSixtyFourCharacters() {
        // An account with a password and two keys, which the rows list in the order given.
        val activity = open(password = "s3cret-pass", "Work phone", "Tablet")
        assertEquals(listOf("Work phone", "Tablet"), activity.all("passkeys-row").map { it.names() })
        activity.click(activity.all("passkeys-rename-button").first())
        val field = dialog().first { SemanticsActions.SetText in it.config }
        // 65 characters is one past the limit, so save turns disabled and the dialog shows the
        // too-long message.
        field.config[SemanticsActions.SetText].action!!(AnnotatedString("x".repeat(65)))
        assertTrue(SemanticsProperties.Disabled in button(text.save).config)
        assertTrue(dialog().any { it.label() == text.nameTooLong })
        // The stored name shows that the spaces around the new name are trimmed before it is
        // saved.
        field.config[SemanticsActions.SetText].action!!(AnnotatedString("  Рабочий телефон "))
        activity.click(button(text.save))
        // The row changes only after the rename round trip, so it is polled before the server copy
        // is checked.
        activity.await { all("passkeys-row").firstOrNull()?.names() == "Рабочий телефон" }
        assertEquals("Рабочий телефон", runBlocking { account.loadPasskeys() }.passkeys.first().name)
    }

    @Test
    fun deletingTheLastKeyOfAnAccountWithoutPasswordAsksTwice() {
        // With no password and a single key, the first delete opens a second confirmation instead
        // of deleting.
        val activity = open(password = null, "Only key")
        activity.click(activity.all("passkeys-delete-button").single())
        activity.click(button(text.delete))
        // The first confirmation gave way to the second; the key is still there.
        assertTrue(dialog().any { it.label() == text.lastPasskeyTitle })
        assertEquals(1, runBlocking { account.loadPasskeys() }.passkeys.size)
        // The second confirmation deletes: the row disappears and the server then lists no keys.
        activity.click(button(text.delete))
        activity.await { all("passkeys-row").isEmpty() }
        assertEquals(emptyList<Any>(), runBlocking { account.loadPasskeys() }.passkeys)
    }

    /** Signs in by share code and shows the section for the account's [keys]. */
    private fun open(password: String?, vararg keys: String): ComponentActivity {
        // Every key is registered for the same account under one relying-party id.
        idp = IdpStandIn(
            users = listOf(IdpStandIn.User("ana@example.com", password)),
            shareCodes = listOf(IdpStandIn.ShareCode("K7Q2-MX", null, "ana@example.com")),
            passkeys = keys.map { IdpStandIn.Key("ana@example.com", it, "crm-api.example") },
        ).start()
        System.setProperty("lanmevia.stubs", idp.baseUrl)
        // The share-code endpoint answers with JSON holding the tokens; the id token's sub claim
        // and both tokens go into the saved session.
        val request = Request.Builder().url(idp.baseUrl + "/auth/share-code")
            .post("""{"code":"K7Q2-MX"}""".toRequestBody("application/json".toMediaType())).build()
        val tokens = Json.parseToJsonElement(OkHttpClient().newCall(request).execute().body!!.string()).jsonObject
        val idToken = tokens.getValue("id_token").jsonPrimitive.content
        val repository = AuthRepository(ApplicationProvider.getApplicationContext())
        val brand = Brands.default
        runBlocking {
            repository.saveQrSession(
                QrSession("ana@example.com", JwtClaims.claim(idToken, "sub")!!, idToken,
                    tokens.getValue("access_token").jsonPrimitive.content, null, brand.clientId, brand.userPoolId),
                AuthProvider.AWS, brand.id,
            )
        }
        account = CallHandler(repository)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Only the section is composed, so no sign-in screen takes part.
        activity.setContent { PasskeysSection(account, "ru", PasskeyClient(), Modifier) }
        // open expects at least one key: the wait ends only when the row count equals keys.size
        // and that count is not zero.
        activity.await { all("passkeys-row").size == keys.size && keys.isNotEmpty() }
        return activity
    }

    /**
     * Checks first, then sleeps and idles the looper, for up to 10 seconds. The condition runs
     * with the activity as receiver so it can call all directly.
     */
    private fun ComponentActivity.await(condition: ComponentActivity.() -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < until) { "timed out" }
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    /**
     * Flattens the unmerged tree of the first Compose root under the view, parents before
     * children, after idling the looper so recent changes are composed. The unmerged tree keeps a
     * button's text node apart from its clickable node, which is why button may step to the
     * parent.
     */
    private fun nodes(view: View): List<SemanticsNode> {
        fun root(view: View): RootForTest? = view as? RootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        ShadowLooper.idleMainLooper()
        return all(root(view)!!.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun ComponentActivity.all(tag: String) =
        nodes(window.decorView).filter { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /**
     * The most recently shown dialog has a window of its own, with its own Compose root.
     */
    private fun dialog() = nodes(ShadowDialog.getLatestDialog().window!!.decorView)

    /** The dialog's button labelled [label]. */
    private fun button(label: String) = dialog().single { it.label() == label }.let { if (SemanticsActions.OnClick in it.config) it else it.parent!! }

    /**
     * Joins all of a node's texts with the default ", " separator, and gives an empty string when
     * there are none.
     */
    private fun SemanticsNode.label() = config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }

    /** The key's name: the first text of its row. */
    private fun SemanticsNode.names(): String = (listOf(this) + children).firstNotNullOf { node ->
        node.label().takeIf { it.isNotEmpty() } ?: node.children.firstNotNullOfOrNull { it.label().takeIf(String::isNotEmpty) }
    }

    private fun ComponentActivity.click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!()
        // Idling after the action lets the dialog or the list reflect it before the next lookup.
        ShadowLooper.idleMainLooper()
    }
}
