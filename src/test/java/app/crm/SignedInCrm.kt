/*
 * Base class for the CRM screen tests. Before each test it starts the identity and CRM servers,
 * points the app at them through system properties and clears any stored session, and after each
 * test it tears all of this down. Tests drive the UI only through semantics: find walks the
 * Compose roots of every window, click and type invoke accessibility actions, and await steps the
 * main looper until a condition holds or 20 seconds pass. Each test instance owns fresh servers
 * and an activity controller. The activity is only created in signIn, so signIn must come before
 * the first find.
 */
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
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import stubs.auth.IdpStandIn
import stubs.crm.CrmServer

/** Signed in, from the launcher, against the sign-in and CRM stand-ins: the CRM tests' start and their taps on every window. */
abstract class SignedInCrm {
    /**
     * Two accounts: the tests here sign in with the first, and the second carries a TOTP secret.
     */
    protected val idp = IdpStandIn(users = listOf(IdpStandIn.User("ana@example.com", "s3cret-pass"), IdpStandIn.User("tom@example.com", "t0tp-pass", totpSecret = "tom-secret")))
    protected val crm = CrmServer()
    /**
     * This is only a controller; setup() in signIn creates and resumes the activity, and stop
     * destroys it.
     */
    protected val app = Robolectric.buildActivity(MainActivity::class.java)

    @Before
    fun start() {
        idp.start()
        // The app reads these properties to reach the servers' base URLs, so they are set before
        // signIn builds the activity.
        System.setProperty("lanmevia.stubs", idp.baseUrl)
        System.setProperty(CrmBaseUrl.PROPERTY, crm.baseUrl)
        // Clears a session left stored by an earlier test in the same process, so that the
        // launcher opens on the login screen.
        kotlinx.coroutines.runBlocking { auth.AuthRepository(ApplicationProvider.getApplicationContext()).signOut() }
    }

    @After
    fun stop() {
        // The activity is torn down and the looper stepped while the servers are still up; only
        // then are the properties cleared and the servers closed.
        app.pause().stop().destroy()
        step()
        System.clearProperty("lanmevia.stubs")
        System.clearProperty(CrmBaseUrl.PROPERTY)
        crm.close()
        idp.stop()
    }

    protected fun signIn() {
        val activity = app.setup().get()
        // Waits for the stored-session check to finish before looking for the login fields.
        await { activity.viewModel.authState.value != AuthState.LOADING }
        type("login-email", "ana@example.com")
        type("login-password", "s3cret-pass")
        click("login-submit")
        // A node tagged home marks a completed sign-in.
        await { find { it.tag == "home" } != null }
    }

    /**
     * Null when the node has no test tag.
     */
    protected val SemanticsNode.tag get() = config.getOrNull(SemanticsProperties.TestTag)
    /**
     * An empty list when the node has no text, so "in" checks on it are false rather than failing.
     */
    protected val SemanticsNode.texts get() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** Runs the main looper's due tasks, at most 100: the open sheet keeps asking for frames, so it is never idle. */
    protected fun step() {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(100) { if (!looper.isIdle) looper.runOneTask() }
    }

    protected fun await(condition: () -> Boolean) {
        // Each round steps first and then checks, so a condition already met costs one step. After
        // 20 seconds check throws IllegalStateException. The 20 ms sleep gives the server threads
        // time to answer.
        val until = System.currentTimeMillis() + 20_000
        while (true) {
            step()
            if (condition()) return
            check(System.currentTimeMillis() < until) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** The first node of every window (the create sheet is a window of its own) matching [match], merged, each laid out first (Robolectric draws nothing). */
    protected fun find(match: (SemanticsNode) -> Boolean): SemanticsNode? {
        // Reads the window manager's private list of root views by reflection, because dialogs and
        // sheets are views outside the activity's tree.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        // A RootForTest ends the descent, and every other ViewGroup is searched child by child.
        fun roots(view: View): List<RootForTest> = (view as? RootForTest)?.let(::listOf)
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
        // Depth-first with the parent before its children; the first match wins.
        fun search(node: SemanticsNode): SemanticsNode? = if (match(node)) node else node.children.firstNotNullOfOrNull(::search)
        // Windows are tried in the list's order, so a match in an earlier window wins over one in
        // a later window.
        return views.filterIsInstance<View>().flatMap(::roots).onEach { it.measureAndLayoutForTest() }.firstNotNullOfOrNull { search(it.semanticsOwner.rootSemanticsNode) }
    }

    protected fun click(tag: String) = click(find { it.tag == tag })

    protected fun click(node: SemanticsNode?) {
        // A null node throws NullPointerException at the tap, so the test fails where the lookup
        // found nothing; the node must also carry an OnClick action.
        node!!.config[SemanticsActions.OnClick].action!!()
    }

    protected fun type(tag: String, text: String) {
        find { it.tag == tag }!!.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        // An always-true await steps the looper once, so the new text is applied before the next
        // call.
        await { true }
    }
}
