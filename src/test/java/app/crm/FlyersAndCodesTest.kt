/*
 * Drives the signed-in app through its flyer and code screens by tapping semantics nodes, then
 * checks what the screens show and what the CRM server recorded. Each test starts from printAFlyer
 * or signIn and then alternates click or type with await, because screen updates and server
 * replies only land while the main looper is stepped. Server state is read straight from
 * crm.flyers, crm.clients and crm.registeredCodes. Shares are read from the Robolectric shadow's
 * queue of started activities.
 */
package app.crm

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.put
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Signed in, from the launcher: flyers printed and opened, and codes generated, against the CRM stand-in. */
@RunWith(RobolectricTestRunner::class)
class FlyersAndCodesTest : SignedInCrm() {
    /** Signs in and prints a new flyer from the designer; gives its id. */
    private fun printAFlyer(): String {
        // signIn builds and resumes the activity, so it has to run before the first find.
        signIn()
        click(find { "Flyer" in it.texts })
        // The allocate button exists only once the designer has composed, so the click waits for
        // it; click would throw on a null node.
        await { find { it.tag == "flyer-allocate" } != null }
        click("flyer-allocate")
        await { find { it.tag == "flyer-number" } != null }
        // single() needs a server that starts empty for each test, so that the one allocated flyer
        // is its only key.
        return crm.flyers.keys.single()
    }

    @Test
    fun aNewPrintIsListedAndOpensWithItsCodesAndEvents() {
        val id = printAFlyer()
        // The number display holds one text that contains the server's id, so the check uses
        // containment rather than equality.
        assertTrue(id in find { it.tag == "flyer-number" }!!.texts.single())
        click(find { "Flyers" in it.texts })
        await { find { it.tag == "flyer-card" } != null }
        click("flyer-card")
        // Takes the code of the stored flyer's first codes entry; the opened card has to list that
        // code among its texts.
        val code = crm.flyers.getValue(id)["codes"]!!.jsonArray.first().jsonObject["code"]!!.jsonPrimitive.content
        await { find { it.tag == "flyer-card" && code in it.texts } != null }
        // One of the card's texts has to start with PRINTED after the allocation.
        assertTrue(find { it.tag == "flyer-card" }!!.texts.any { it.startsWith("PRINTED") })
    }

    @Test
    fun aFlyerBoundToAClientHoldsItAndIsListedWithIt() {
        val flyerId = printAFlyer()
        // The client is written into the server before the Clients tab opens, so the list load can
        // pick it up.
        crm.clients["c1"] = buildJsonObject { put("id", "c1"); put("name", "Cafe del Sol") }
        click(find { "Clients" in it.texts })
        await { find { it.tag == "client-card" } != null }
        click("client-card")
        await { find { it.tag == "client-save" } != null }
        click(find { "Flyers" in it.texts && it.config.contains(SemanticsActions.OnClick) }) // the card's tab, before the bottom bar's
        await { find { it.config.contains(SemanticsActions.SetText) } != null }
        // The client's Flyers tab has one editable node; the id goes in lower case, and binding
        // still has to find the flyer.
        find { it.config.contains(SemanticsActions.SetText) }!!.config[SemanticsActions.SetText].action!!(AnnotatedString(flyerId.lowercase()))
        click(find { "Bind" in it.texts })
        await { find { "Flyer bound" in it.texts } != null }
        // Binding writes the client's id into the meta object of the flyer stored on the server.
        assertEquals("c1", crm.flyers.getValue(flyerId)["meta"]!!.jsonObject["clientId"]!!.jsonPrimitive.content)
        await { find { "Flyer № $flyerId" in it.texts } != null } // the bound flyer's number on the card
        click(find { "Flyers" in it.texts && it.config.contains(SemanticsActions.OnClick) && it.config.getOrNull(SemanticsProperties.Selected) != true }) // the bottom bar's
        await { find { it.tag == "flyer-card" && "Cafe del Sol" in it.texts } != null }
    }

    @Test
    fun theFlyerContactSavedOnTheFlyerPageShowsAgainAfterARestart() {
        printAFlyer()
        type("flyer-contact-name", "Ana Lopez")
        type("flyer-contact-phone", "+34 600 111 222")
        click("flyer-contact-save")
        // Waiting for the contact file in the app's files directory makes sure the recreated
        // activity reads what was written, instead of racing the save.
        await { java.io.File(app.get().filesDir, "crm-flyer-contact.json").exists() }
        app.recreate()
        // The phone field is polled because the restored contact fills in only after recreation.
        await { field("flyer-contact-phone") == "+34 600 111 222" }
        assertEquals("Ana Lopez", field("flyer-contact-name"))
    }

    /**
     * Gives the field's current editable text, or null when the field is absent or has none, so
     * await can poll it before the page composes.
     */
    private fun field(tag: String) = find { it.tag == tag }?.config?.getOrNull(SemanticsProperties.EditableText)?.text

    @Test
    fun generatedAdminCodesAreRegisteredAndAllSharedAsPdf() {
        signIn()
        click(find { "Codes" in it.texts })
        await { find { it.config.contains(SemanticsActions.SetText) } != null }
        // The count field is the screen's only editable node; entering 3 asks for three codes.
        find { it.config.contains(SemanticsActions.SetText) }!!.config[SemanticsActions.SetText].action!!(AnnotatedString("3"))
        click(find { "Generate" in it.texts })
        await { find { "Registered: 3" in it.texts } != null }
        assertEquals(3, crm.registeredCodes.size)
        // Every registered admin code is ten characters long.
        assertTrue(crm.registeredCodes.all { it.length == 10 })
        // peekNextStartedActivity waits without consuming; nextStartedActivity then removes the
        // share, so the last check sees only the second share.
        await { shadowOf(app.get()).peekNextStartedActivity() != null }
        val share = shadowOf(app.get()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The chooser wraps the real share intent, which carries the PDF type.
        assertEquals("application/pdf", share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.type)
        await { find { "Client (5)" in it.texts } != null }
        click(find { "Client (5)" in it.texts }) // client codes are shared, not registered
        click(find { "Generate" in it.texts })
        await { find { "Registered: 0" in it.texts } != null }
        // The server total is still the three codes from the admin run.
        assertEquals(3, crm.registeredCodes.size)
        await { shadowOf(app.get()).nextStartedActivity?.action == Intent.ACTION_CHOOSER } // the sheet is shared all the same
    }
}
