/*
 * Lets a caller that holds an explicit Composer draw app.calllog.CallLogRow. Content hands every
 * argument except changed on through invokeComposable.
 */
package app.calllog.ui

import androidx.compose.runtime.Composer
import app.calllog.CallLogGroup
import p0.invokeComposable
import java.text.SimpleDateFormat

/** app.calllog.CallLogRow called with an explicit composer (app.map.LazyItemContent2). */
object CallLogRow {
    /**
     * With JvmStatic, callers reach Content directly on the class.
     */
    @JvmStatic
    fun Content(
        group: CallLogGroup, dateFormat: SimpleDateFormat, summary: String?, displayName: String?,
        onTranscriptClick: () -> Unit, composer: Composer, changed: Int,
    ) = invokeComposable(composer) { app.calllog.CallLogRow(group, dateFormat, summary, displayName, onTranscriptClick) }
}
