package app.crm

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import java.io.File

/** The CRM's settings (its `interface_language`). */
val Context.crmDataStore: DataStore<Preferences> by preferencesDataStore(name = "crm_settings")

/** The CRM's JSON files, in the app's files folder. */
class CrmFileStore(private val dir: File) {
    /** Writes [text] to [name] on the IO dispatcher; false when it could not be written. */
    suspend fun saveJsonFile(name: String, text: String): Boolean = withContext(Dispatchers.IO) {
        runCatching { File(dir, name).writeText(text) }.isSuccess
    }

    /** [saveJsonFile] under the name the flyer contact's writer calls it. */
    suspend fun writeFile(name: String, text: String): Boolean = saveJsonFile(name, text)

    /** The text of [name], or null when there is no such file. */
    fun readText(name: String): String? = File(dir, name).takeIf { it.isFile }?.readText()
}

/** What the CRM screens keep on the device: the [json] format and the [fileStore], and the app [context] for the settings. */
class CrmRepository(val context: Context) {
    val json: Json = Json { ignoreUnknownKeys = true }
    val fileStore: Any = CrmFileStore(context.filesDir)
    /** The [fileStore] as the flyer contact's writer reads it (`crmStore.files`). */
    val files: CrmFileStore get() = fileStore as CrmFileStore
}
