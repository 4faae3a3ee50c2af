package app.descriptor

import app.serde.FieldFilter

/** The fields of a record; each field added gets its position as its index. */
class FilterList(capacity: Int) : ArrayList<FieldFilter>(capacity) {
    override fun add(element: FieldFilter): Boolean {
        element.index = size
        return super.add(element)
    }
}
