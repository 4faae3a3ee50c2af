package app.crm

import java.io.File
import kotlinx.serialization.json.Json

/** The JSON files the CRM screens save, in [dir] (the app's files folder). */
class CrmFileStore(var dir: File? = null) {
    /** Writes [text] to [name]; false when it could not be written. */
    fun saveJsonFile(name: String, text: String): Boolean =
        runCatching { File(dir!!, name).writeText(text) }.isSuccess
}

/** What the CRM jobs save through: the JSON format and the [fileStore]. */
class CrmStores(val json: Json = Json, val fileStore: CrmFileStore = CrmFileStore())
