package app.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.pdf.PdfDocument
import androidx.compose.runtime.MutableState
import app.lookup.BrandLookupRepository
import app.viewmodel.PaperSize
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The printable QR sheet: the codes' bitmaps three to a row, each with its code below, on pages of
 * the chosen paper size, written as a PDF into the cache's shared_qr folder; gives the file.
 */
class CodesFileCoroutine(
    val context: Context,
    val bitmaps: List<Pair<String, Bitmap>>,
    val paperState: MutableState<Any?>,
    completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> File {
    override suspend fun invoke(scope: CoroutineScope): File {
        val paper = paperState.value as PaperSize
        val cell = (paper.width - 72) / 3
        val rows = (paper.height - 72) / (cell + 16)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 12f; textAlign = Paint.Align.CENTER }
        val pdf = PdfDocument()
        bitmaps.chunked(3 * rows).forEachIndexed { index, sheet ->
            val page = pdf.startPage(PdfDocument.PageInfo.Builder(paper.width, paper.height, index + 1).create())
            sheet.forEachIndexed { i, (code, bitmap) ->
                val x = 36 + (i % 3) * cell
                val y = 36 + (i / 3) * (cell + 16)
                page.canvas.drawBitmap(bitmap, null, Rect(x + 8, y, x + cell - 8, y + cell - 16), null)
                page.canvas.drawText(code, x + cell / 2f, (y + cell).toFloat(), paint)
            }
            pdf.finishPage(page)
        }
        val file = File(File(context.cacheDir, "shared_qr").also { it.mkdirs() }, "codes-${System.currentTimeMillis()}.pdf")
        try {
            file.outputStream().use { pdf.writeTo(it) }
        } finally {
            pdf.close()
        }
        return file
    }
}

/** Saves the generated codes with their type and paper size as a JSON file (UploadCodesJob). */
@Suppress("UNCHECKED_CAST")
fun CodesUpdateCoroutine(
    viewModel: BrandLookupRepository,
    codes: List<String>,
    typeState: MutableState<Any?>,
    paperState: MutableState<Any?>,
    completion: Continuation<Any?>?,
): suspend CoroutineScope.() -> Unit = {
    UploadCodesJob(viewModel, codes, typeState as MutableState<Boolean>, paperState as MutableState<PaperSize>)()
}
