/*
 * Writes a list of codes with metadata to a new JSON file. It reads the admin/client flag and the
 * paper-size label from state, builds the JSON text by string concatenation and saves it through
 * the repository's file store. The save result is not checked.
 */
package app.map

import androidx.compose.runtime.MutableState
import app.crm.CrmFileStore
import app.lookup.BrandLookupRepository as CrmViewModel
import app.viewmodel.PaperSize

/** Serializes the codes + meta payload and saves it as a JSON file. */
class UploadCodesJob(
    private val viewModel: CrmViewModel,
    private val codes: List<String>,
    private val typeState: MutableState<Boolean>,
    private val labelState: MutableState<PaperSize>
) {
    suspend operator fun invoke() {
        val deps = viewModel.repository
        val codeType = if (typeState.value) "admin" else "client"
        val paperSize = labelState.value.label
        // Each code is wrapped in double quotes and joined with commas, so ["A1","B2"] gives
        // "A1","B2" with count 2. An empty list gives "codes":[] and count 0.
        val listJson = codes.joinToString(
            separator = ","
        ) { "\"$it\"" }
        val count = codes.size
        val filePayload = "{\"codes\":[$listJson]," +
            "\"meta\":{\"codeType\":\"$codeType\"," +
            "\"paperSize\":\"$paperSize\"," +
            "\"count\":$count}}"
        // The current time in milliseconds goes into the file name, so saves made at different
        // times use different names.
        val fileName = "crm-generated-codes-${System.currentTimeMillis()}.json"
        (deps.fileStore as CrmFileStore).saveJsonFile(fileName, filePayload)
    }
}
