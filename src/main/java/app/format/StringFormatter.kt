package app.format

import app.descriptor.FilterList
import app.json.Registry
import app.serde.TokenReader

object StringFormatter {
    /** A reader of [registry]'s record over the [fields] it knows. */
    @JvmStatic
    fun tokenize(fields: FilterList, registry: Registry): TokenReader = TokenReader(fields, registry.record.entries.iterator())
}
