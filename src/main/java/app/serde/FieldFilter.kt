package app.serde

/** A field of a record: its kind, its [index] among the record's fields and its traits. */
class FieldFilter(@JvmField val kind: FieldKind, @JvmField var index: Int, @JvmField val traits: Set<FieldTrait>)
