package app.crm

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Signed in, from the launcher: a client's card from the client list, against the CRM stand-in. */
@RunWith(RobolectricTestRunner::class)
class ClientDetailTest : SignedInCrm() {
    @Test
    fun anAddedInteractionIsSavedAndShown() {
        openTheCard()
        click(find { "Interaction history" in it.texts })
        await { find { it.config.contains(SemanticsActions.SetText) } != null }
        find { it.config.contains(SemanticsActions.SetText) }!!.config[SemanticsActions.SetText].action!!(AnnotatedString("Met the owner"))
        click(find { "+ Add" in it.texts })
        await { find { "Met the owner" in it.texts && !it.config.contains(SemanticsActions.SetText) } != null }
        assertEquals("Met the owner", crm.interactions.single()["content"]?.jsonPrimitive?.content)
    }

    @Test
    fun anEditedClientIsSaved() {
        openTheCard()
        type("client-notes", "Call after lunch")
        click("client-save")
        await { crm.clients["c1"]?.get("notes")?.jsonPrimitive?.content == "Call after lunch" }
    }

    @Test
    fun aDeletedClientLeavesTheServerAndTheList() {
        openTheCard()
        click("client-delete")
        await { find { it.tag == "client-delete-confirm" } != null }
        click("client-delete-confirm")
        await { find { it.tag == "clients" } != null }
        assertEquals(0, crm.clients.size)
        assertEquals(null, find { it.tag == "client-card" })
    }

    private fun openTheCard() {
        crm.clients["c1"] = buildJsonObject { put("id", "c1"); put("name", "Cafe del Sol"); put("status", "LEAD") }
        signIn()
        click(find { "Clients" in it.texts })
        await { find { it.tag == "client-card" } != null }
        click("client-card")
        await { find { it.tag == "client-save" } != null }
    }
}
