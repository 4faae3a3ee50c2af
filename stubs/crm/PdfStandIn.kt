// Stand-in for Android's PDF writer (android.graphics.pdf.PdfDocument), whose native part Robolectric
// lacks: a Robolectric shadow whose pages draw on a bitmap canvas and whose writeTo writes a minimal
// PDF naming the page count. Installed for all tests by src/test/resources/robolectric.properties.
package stubs.crm

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.OutputStream

@Implements(PdfDocument::class)
class PdfStandIn {
    private var pages = 0

    @Implementation
    fun startPage(info: PdfDocument.PageInfo): PdfDocument.Page {
        pages++
        val canvas = Canvas(Bitmap.createBitmap(info.pageWidth, info.pageHeight, Bitmap.Config.ARGB_8888))
        return ReflectionHelpers.callConstructor(
            PdfDocument.Page::class.java,
            ClassParameter.from(Canvas::class.java, canvas),
            ClassParameter.from(PdfDocument.PageInfo::class.java, info),
        )
    }

    @Implementation
    fun finishPage(page: PdfDocument.Page) {}

    @Implementation
    fun writeTo(out: OutputStream) = out.write("%PDF-1.4\n% pages: $pages\n%%EOF\n".toByteArray())

    @Implementation
    fun close() {}
}
