/*
 * Generates random share codes, registers them, reports progress through Compose state and finally
 * shares a file built from their images. The steps run in this order: build `codeCount` distinct
 * codes, set the in-progress text, call the code service, write the result text, launch
 * `CodesUpdateCoroutine` in the stored scope, render bitmaps on the default dispatcher, write the
 * file on the IO dispatcher, clear `isLoading`, and hand the file to `ShareHelper`.
 */
package app.map

import android.content.Context
import androidx.compose.runtime.MutableState
import app.crm2.ShareStrings
import app.dialer.ui.ShareHelper
import app.lookup.BrandLookupRepository
import java.io.File
import java.security.SecureRandom
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShareCodesCoroutine(
    val viewModel: BrandLookupRepository,
    val codeCount: Int,
    val shareDetails: ShareStrings,
    coroutineScope: CoroutineScope,
    val context: Context,
    val useLongCodes: MutableState<Any?>,
    val statusText: MutableState<Any?>,
    val fileState: MutableState<Any?>,
    val isLoading: MutableState<Any?>,
    completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {

    /**
     * Kept apart from the receiver passed to `invoke`, so the update job is launched in the scope
     * given at construction.
     */
    val scope: CoroutineScope = coroutineScope

    override suspend fun invoke(receiverScope: CoroutineScope) {
        val codeLength = if (useLongCodes.value as Boolean) 10 else 5
        val random = SecureRandom()
        val generated = LinkedHashSet<String>()
        // The `LinkedHashSet` drops duplicate draws and keeps first-drawn order, so the loop runs
        // until `codeCount` distinct codes exist; a `codeCount` of zero or less yields an empty
        // list.
        while (generated.size < codeCount) {
            val builder = StringBuilder()
            for (i in 0 until codeLength) {
                // The alphabet leaves out look-alike characters such as 0, 1, I and O.
                builder.append("23456789ABCDEFGHJKLMNPQRSTUVWXYZ"[random.nextInt(32)])
            }
            generated.add(builder.toString())
        }
        val generatedCodes = generated.toList()
        statusText.value = shareDetails.inProgress
        // Only admin (long) codes are registered; client codes are not.
        val shareResult = viewModel.codeService.execute(if (useLongCodes.value as Boolean) generatedCodes else emptyList()) as Pair<*, *>
        val done = (shareResult.first as Number).toInt()
        // For example, a result of (12, 0) shows `successPrefix` followed by 12, while any nonzero
        // second number shows the failed text.
        statusText.value = if ((shareResult.second as Number).toInt() == 0) "${shareDetails.successPrefix}: $done" else shareDetails.failed
        // `launch` returns without waiting, so the bitmap and file steps below can run while the
        // update is still going.
        scope.launch(block = CodesUpdateCoroutine(viewModel, generatedCodes, useLongCodes, fileState, null))

        val bitmaps = withContext(Dispatchers.Default, FetchBitmapsCoroutine(generatedCodes, viewModel, null))
        // The file step needs the bitmaps, so it starts only after the default-dispatcher work has
        // returned them.
        val file = withContext(Dispatchers.IO, CodesFileCoroutine(context, bitmaps, fileState, null)) as File

        // `isLoading` is cleared only once the file exists; if any earlier step throws, it keeps
        // its previous value.
        isLoading.value = false
        ShareHelper.shareFile(context, file)
    }
}
