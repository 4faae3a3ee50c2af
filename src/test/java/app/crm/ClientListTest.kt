package app.crm

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Signed in, from the launcher: the client list's filters and the pipeline's cards, against the CRM stand-in. */
@RunWith(RobolectricTestRunner::class)
class ClientListTest : SignedInCrm() {
    @Test
    fun aSearchAndAStatusFilterNarrowTheList() {
        open("Clients", "Cafe del Sol" to "LEAD", "Hotel Retiro" to "WON", "Panaderia Luna" to "LEAD")
        type("client-search", "luna")
        await { names() == listOf("Panaderia Luna") }
        type("client-search", "")
        click("filter-status")
        val won = { node: SemanticsNode -> node.texts == listOf("Won") && node.config.contains(SemanticsActions.OnClick) } // the menu's, not the card's
        await { find(won) != null }
        click(find(won))
        await { names() == listOf("Hotel Retiro") }
    }

    @Test
    fun aPipelineCardOpensItsClientCard() {
        open("Pipeline", "Cafe del Sol" to "LEAD")
        click(find { "Cafe del Sol" in it.texts && it.config.contains(SemanticsActions.OnClick) })
        await { find { it.tag == "client-save" } != null }
    }

    @Test
    fun aStatusMoveShowsInTheInteractionsTab() {
        open("Pipeline", "Cafe del Sol" to "LEAD")
        click("pipeline-move")
        await { find { it.tag == "move-CONTACTED" } != null }
        click("move-CONTACTED")
        await { crm.interactions.isNotEmpty() }
        click(find { "Cafe del Sol" in it.texts && it.config.contains(SemanticsActions.OnClick) })
        await { find { "Interactions" in it.texts } != null }
        click(find { "Interactions" in it.texts })
        await { find { "LEAD -> CONTACTED" in it.texts } != null }
    }

    /** Puts the clients on the stand-in, signs in and opens the bottom bar's [item] until the first client shows. */
    private fun open(item: String, vararg clients: Pair<String, String>) {
        clients.forEachIndexed { i, (name, status) -> crm.clients["c$i"] = buildJsonObject { put("id", "c$i"); put("name", name); put("status", status) } }
        signIn()
        click(find { item in it.texts })
        await { find { clients[0].first in it.texts } != null }
    }

    /** The names on the client cards shown. */
    private fun names(): List<String> {
        val names = mutableListOf<String>()
        find { if (it.tag == "client-card") names += it.texts.first(); false }
        return names
    }
}
