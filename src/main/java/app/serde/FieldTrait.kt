package app.serde

/** A property of a record field, such as its name in the record. */
interface FieldTrait
