/*
 * Turns a list of codes into bitmaps, one `createBitmap` call per code at size 320 with the code
 * appended to a fixed URL, and keeps each code paired with its image.
 */
package app.map

import android.graphics.Bitmap
import app.lookup.BrandLookupRepository
import app.lookup.ShowRegionFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class FetchBitmapsCoroutine(
    val codes: List<String>,
    val viewModel: BrandLookupRepository,
    completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> List<Pair<String, Bitmap>> {
    override suspend fun invoke(coroutineScope: CoroutineScope): List<Pair<String, Bitmap>> {
        // `mapNotNull` drops codes whose bitmap comes back null, so the result can be shorter than
        // `codes` but keeps their order.
        val bitmaps = codes.mapNotNull { code ->
            ShowRegionFragment.createBitmap(320, "https://codes.example/$code")?.let { code to it }
        }
        return bitmaps
    }
}
