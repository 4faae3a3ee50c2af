/*
 * Drives the client card through SignedInCrm's helpers and checks both the screen's semantics
 * nodes and CrmServer's crm.clients and crm.interactions maps. openTheCard stores client "c1" on
 * the server before sign-in, opens the Clients tab and the card, and waits for its save button.
 * Each test then adds an interaction, saves notes, deletes the client or follows a link. Every
 * step that depends on a server round trip waits with await before it asserts.
 */
package app.crm

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Signed in, from the launcher: a client's card from the client list, against the CRM stand-in. */
@RunWith(RobolectricTestRunner::class)
class ClientDetailTest : SignedInCrm() {
    @Test
    fun anAddedInteractionIsSavedAndShown() {
        openTheCard()
        click(find { "Interaction history" in it.texts })
        // The interaction editor is found by its SetText action rather than by a tag.
        await { find { it.config.contains(SemanticsActions.SetText) } != null }
        // Calling the node's SetText action enters the text without a keyboard.
        find { it.config.contains(SemanticsActions.SetText) }!!.config[SemanticsActions.SetText].action!!(AnnotatedString("Met the owner"))
        click(find { "+ Add" in it.texts })
        // The text now sits on a node with no SetText, meaning it left the editor and shows as a
        // history entry.
        await { find { "Met the owner" in it.texts && !it.config.contains(SemanticsActions.SetText) } != null }
        assertEquals("Met the owner", crm.interactions.single()["content"]?.jsonPrimitive?.content)
    }

    @Test
    fun anEditedClientIsSaved() {
        openTheCard()
        type("client-notes", "Call after lunch")
        click("client-save")
        // Waits on the server's copy of c1, since the save travels over the network.
        await { crm.clients["c1"]?.get("notes")?.jsonPrimitive?.content == "Call after lunch" }
    }

    @Test
    fun aDeletedClientLeavesTheServerAndTheList() {
        openTheCard()
        click("client-delete")
        await { find { it.tag == "client-delete-confirm" } != null }
        click("client-delete-confirm")
        // Reaching the list again shows the delete finished; the server and the screen are then
        // both checked.
        await { find { it.tag == "clients" } != null }
        assertEquals(0, crm.clients.size)
        assertEquals(null, find { it.tag == "client-card" })
    }

    @Test
    fun theClientsPhoneLinkGoesToTheDialerAndItsWebLinkToActionView() {
        // The extra builder adds phone and webLinks to c1's JSON before it is stored.
        openTheCard { put("phone", "+34 600 111 222"); put("webLinks", JsonArray(listOf(JsonPrimitive("cafedelsol.example")))) }
        click(find { it.texts == listOf("📞") })
        // nextStartedActivity removes intents in start order, so the dial intent is taken before
        // the link is clicked.
        val dial = shadowOf(app.get()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "+34 600 111 222", dial.action to dial.data?.schemeSpecificPart) // no phone app installed
        click("client-web-link")
        val web = shadowOf(app.get()).nextStartedActivity
        // The bare domain in webLinks is opened with an https scheme in front of it.
        assertEquals(Intent.ACTION_VIEW to "https://cafedelsol.example", web.action to web.dataString)
    }

    private fun openTheCard(more: JsonObjectBuilder.() -> Unit = {}) {
        // The server's record is written before signIn, so the first client list load already
        // contains it.
        crm.clients["c1"] = buildJsonObject { put("id", "c1"); put("name", "Cafe del Sol"); put("status", "LEAD"); more() }
        signIn()
        click(find { "Clients" in it.texts })
        await { find { it.tag == "client-card" } != null }
        click("client-card")
        await { find { it.tag == "client-save" } != null }
    }
}
