package app.ui.model

import app.data.JsonProvider
import kotlinx.serialization.json.Json

/** JsonProvider under the name FlowDispatcher hands StateCollector (tag 6). */
class StatusHolder(json: Json) : JsonProvider(json)
