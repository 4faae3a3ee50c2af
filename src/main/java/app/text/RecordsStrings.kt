package app.text

import app.crm.Item
import app.crm2.FlyerStrings

/** The flyer results screen's labels under the name app.auth.PasskeysContentLambda (kind 1) gives them. */
typealias RecordsStrings = FlyerStrings

/** A listed flyer's lines as the flyer list shows them: its number, and the client it is bound to. */
class RecordFormatter(private val strings: FlyerStrings) {
    fun title(record: Item): String = "${strings.flyerNumber} ${record.id}"
    fun subtitle(record: Item): String = record.clientName ?: strings.noLinkText
}
