/*
 * Renders one row of a lazy list for a given index, in a form chosen by `kind`: `kind` 0 treats
 * `items` as `Contact` values and builds a clickable contact row, and any other `kind` treats them
 * as `CallLogGroup` values and draws a call log row followed by `n0.G1_2.i`. Before either, it
 * folds the composer's change checks for the item scope and the index into a dirty mask, and skips
 * the item when nothing changed. `handler`, `model` and `extra` are read differently per kind: for
 * contacts they are a click function, `UiStrings` and a `Pair`; for call logs they are a
 * `SimpleDateFormat`, a `State` holding `CallLogState` and a `CallLogViewModel`.
 */
package app.map

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.calllog.CallLogGroup
import app.calllog.CallLogState
import app.calllog.CallLogViewModel
import app.calllog.ui.CallLogRow
import app.crm.Contact
import app.crm2.UiStrings
import app.dialer.ui.ContactFormat
import app.rows.CrmRowContent
import java.io.Serializable
import java.text.SimpleDateFormat
import kotlin.jvm.internal.Lambda
import p0.*

class LazyItemContent2(
    val items: List<*>,
    val handler: Serializable,
    val model: Any?,
    val extra: Any?,
    val kind: Int
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(
        scopeArg: Any?,
        indexArg: Any?,
        composerArg: Any?,
        changedArg: Any?
    ): Any? {
        val itemScope = scopeArg as LazyItemScope
        val index = (indexArg as Number).toInt()
        val composer = composerArg as Composer
        val flags = (changedArg as Number).toInt()
        var dirty = flags
        // When `flags` leaves these bits at zero, the composer is asked about the scope: 4 records
        // a change, 2 records no change.
        if ((flags and 0xe) == 0) {
            dirty = (if (composer.changed(itemScope)) 4 else 2) or flags
        }
        // The index is checked the same way with 32 for changed and 16 for unchanged; for example,
        // `flags` 0 with both inputs unchanged gives a dirty value of 18.
        if ((flags and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // 146 is 2 plus 16 plus 128, meaning every checked input is the same. When composer.skipping
        // also holds, the item is skipped.
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        // Kind 0 returns straight after the contact row, so the call log path below never runs for
        // contacts.
        if (kind == 0) {
            contactItem(index, composer)
            return Unit
        }
        val item = items[index] as CallLogGroup
        composer.startReplaceGroup(864748667)
        val viewState = model as State<Any?>
        // An account label is looked up only when no account is selected and more than one account
        // exists; for example, with two accounts and no selection it reads `accountLabels` at the
        // call's `accountId`, and in every other case `overriddenName` is null.
        val overriddenName = if ((viewState.value as CallLogState).selectedAccount == null &&
            (viewState.value as CallLogState).accounts.size > 1
        ) {
            (viewState.value as CallLogState).accountLabels[item.call.accountId] as String?
        } else null
        val normalized = ContactFormat.normalize(item.call.number)
        // The contact name is keyed by the normalized number, and `typeLabel` stays null when
        // `normalize` returns null.
        val typeLabel = if (normalized != null) (viewState.value as CallLogState).contactNames[normalized] as String? else null
        val cbLambda = d0.g_2(extra as CallLogViewModel, 11, item)
        CallLogRow.Content(item, handler as SimpleDateFormat, overriddenName, typeLabel, cbLambda, composer, 64)
        n0.G1_2.i(null, 0.0f, 0L, composer, 0, 7)
        composer.r(false)
        return Unit
    }

    private fun contactItem(index: Int, composer: Composer) {
        val contact = items[index] as Contact
        composer.startReplaceGroup(2009066574)
        // The modifier receives a `ClickActionLambda` that holds the handler, cast to a
        // one-argument function, together with this row's contact.
        val modifier = androidx.compose.foundation.a_2.d(
            Modifier, false, null, null,
            ClickActionLambda(handler as Function1<*, *>, contact, 1), 7
        )
        // Three slots get composable lambdas, each with its own fixed key and each built around
        // the contact: one from `B0.l_2`, and two `CrmRowContent` blocks, one holding the
        // `UiStrings` and one holding the `Pair` from `extra`.
        n0.x2_2.a(
            x0.b_2.c(925899705, B0.l_2(7, contact), composer),
            modifier,
            null,
            x0.b_2.c(-1794649258, CrmRowContent(model as UiStrings, 10, contact), composer),
            null,
            x0.b_2.c(-745037036, CrmRowContent(extra as Pair<*, *>, 11, contact), composer),
            null,
            0.0f,
            0.0f,
            composer,
            199686,
            468
        )
        composer.r(false)
    }
}
