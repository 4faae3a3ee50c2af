package app.crm

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthState
import com.lanmevia.crm.MainActivity
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import stubs.auth.IdpStandIn
import stubs.crm.CrmServer

/** Signed in, from the launcher: the client list's create sheet and the pipeline against the CRM stand-in. */
@RunWith(RobolectricTestRunner::class)
class CreateClientTest {
    private val idp = IdpStandIn(users = listOf(IdpStandIn.User("ana@example.com", "s3cret-pass")))
    private val crm = CrmServer()
    private val app = Robolectric.buildActivity(MainActivity::class.java)

    @Before
    fun start() {
        idp.start()
        System.setProperty("lanmevia.stubs", idp.baseUrl)
        System.setProperty(CrmBaseUrl.PROPERTY, crm.baseUrl)
        kotlinx.coroutines.runBlocking { auth.AuthRepository(ApplicationProvider.getApplicationContext()).signOut() }
    }

    @After
    fun stop() {
        app.pause().stop().destroy()
        step()
        System.clearProperty("lanmevia.stubs")
        System.clearProperty(CrmBaseUrl.PROPERTY)
        crm.close()
        idp.stop()
    }

    @Test
    fun emptyNameIsRefusedThenTheClientIsSavedAndListed() {
        signInAndOpenTheCreateSheet()
        await { find { it.tag == "create-submit" } != null }
        click("create-submit")
        await { find { "Name is required" in it.texts } != null }
        assertEquals(0, crm.clients.size)
        type("create-name", "Cafe del Sol")
        click("create-submit")
        await { find { it.tag == "client-card" && "Cafe del Sol" in it.texts } != null }
        assertEquals("Cafe del Sol", crm.clients.values.single()["name"]?.jsonPrimitive?.content)
    }

    @Test
    fun theCreatedClientShowsOnThePipelineAndChangesStatus() {
        signInAndOpenTheCreateSheet()
        await { find { it.tag == "create-name" } != null }
        type("create-name", "Cafe del Sol")
        click("create-submit")
        await { find { it.tag == "client-card" && "Cafe del Sol" in it.texts } != null }
        click(find { "Pipeline" in it.texts })
        await { find { "Cafe del Sol" in it.texts } != null }
        assertEquals("LEAD", crm.clients.values.single()["status"]?.jsonPrimitive?.content)
        click("pipeline-move")
        await { find { it.tag == "move-CONTACTED" } != null }
        click("move-CONTACTED")
        await { crm.clients.values.single()["status"]?.jsonPrimitive?.content == "CONTACTED" }
        await { find { it.tag == "move-CONTACTED" } == null } // reloaded: the card stands under CONTACTED
    }

    private fun signInAndOpenTheCreateSheet() {
        val activity = app.setup().get()
        await { activity.viewModel.authState.value != AuthState.LOADING }
        type("login-email", "ana@example.com")
        type("login-password", "s3cret-pass")
        click("login-submit")
        await { find { it.tag == "home" } != null }
        click(find { "Clients" in it.texts })
        await { find { it.tag == "create-client" } != null }
        click("create-client")
    }

    private val SemanticsNode.tag get() = config.getOrNull(SemanticsProperties.TestTag)
    private val SemanticsNode.texts get() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** Runs the main looper's due tasks, at most 100: the open sheet keeps asking for frames, so it is never idle. */
    private fun step() {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(100) { if (!looper.isIdle) looper.runOneTask() }
    }

    private fun await(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (true) {
            step()
            if (condition()) return
            check(System.currentTimeMillis() < until) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** The first node of every window (the create sheet is a window of its own) matching [match], merged, each laid out first (Robolectric draws nothing). */
    private fun find(match: (SemanticsNode) -> Boolean): SemanticsNode? {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        fun roots(view: View): List<RootForTest> = (view as? RootForTest)?.let(::listOf)
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
        fun search(node: SemanticsNode): SemanticsNode? = if (match(node)) node else node.children.firstNotNullOfOrNull(::search)
        return views.filterIsInstance<View>().flatMap(::roots).onEach { it.measureAndLayoutForTest() }.firstNotNullOfOrNull { search(it.semanticsOwner.rootSemanticsNode) }
    }

    private fun click(tag: String) = click(find { it.tag == tag })

    private fun click(node: SemanticsNode?) {
        node!!.config[SemanticsActions.OnClick].action!!()
    }

    private fun type(tag: String, text: String) {
        find { it.tag == tag }!!.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        await { true }
    }
}
