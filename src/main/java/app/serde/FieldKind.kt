package app.serde

/** The kind of value a record field holds. */
enum class FieldKind { TEXT, ENUM }
