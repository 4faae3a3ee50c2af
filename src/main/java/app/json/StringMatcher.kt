package app.json

import app.serde.FieldTrait

/** A field's [name] in the record. */
class StringMatcher(val name: String) : FieldTrait
