package app.json

import kotlinx.serialization.json.JsonObject

/** A JSON record to be read field by field. */
class Registry(@JvmField val record: JsonObject)
