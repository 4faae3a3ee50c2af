/*
 * Creates a client through the Clients tab's create sheet and follows it to the pipeline, checking
 * both the screen and CrmServer's crm.clients. The first test shows that an empty name is refused
 * before any request, then saves and lists the client. The second moves the new client's status
 * from LEAD to CONTACTED and waits until the server and the reloaded pipeline agree.
 */
package app.crm

import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Signed in, from the launcher: the client list's create sheet and the pipeline against the CRM stand-in. */
@RunWith(RobolectricTestRunner::class)
class CreateClientTest : SignedInCrm() {
    @Test
    fun emptyNameIsRefusedThenTheClientIsSavedAndListed() {
        signInAndOpenTheCreateSheet()
        await { find { it.tag == "create-submit" } != null }
        // Submitting with an empty name shows the validation message, and crm.clients staying
        // empty shows no request was sent.
        click("create-submit")
        await { find { "Name is required" in it.texts } != null }
        assertEquals(0, crm.clients.size)
        type("create-name", "Cafe del Sol")
        click("create-submit")
        // The new client must show as a card with its name, not only in the server's map.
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
        // A client created with only a name starts as LEAD.
        assertEquals("LEAD", crm.clients.values.single()["status"]?.jsonPrimitive?.content)
        click("pipeline-move")
        await { find { it.tag == "move-CONTACTED" } != null }
        click("move-CONTACTED")
        // The server's status changes before the pipeline is reloaded.
        await { crm.clients.values.single()["status"]?.jsonPrimitive?.content == "CONTACTED" }
        await { find { it.tag == "move-CONTACTED" } == null } // reloaded: the card stands under CONTACTED
    }

    /**
     * Shared start of both tests; each caller still waits for the sheet field it needs before
     * typing.
     */
    private fun signInAndOpenTheCreateSheet() {
        signIn()
        click(find { "Clients" in it.texts })
        await { find { it.tag == "create-client" } != null }
        click("create-client")
    }

}
