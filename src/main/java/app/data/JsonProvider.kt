package app.data

import kotlinx.serialization.json.Json

/** Holds the JSON format stored preferences are decoded with (StateCollector tag 6). */
open class JsonProvider(val json: Json)
