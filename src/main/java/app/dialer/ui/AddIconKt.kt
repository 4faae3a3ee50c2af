/*
 * Builds a 24 by 24 dp filled plus-sign vector on the first request and keeps it in a file-level
 * variable for later requests. Also adds an extension on ScopedService that completes the job in
 * the service's coroutine context and suspends until that job finishes, shutting the service down
 * first if the job is still unfinished after completion.
 */
package app.dialer.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.dialer.logging.loggerFor
import app.dialer.service.ScopedService
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

private var _addIcon: ImageVector? = null

fun getAddIcon(): ImageVector {
    _addIcon?.let { return it }
    _addIcon = ImageVector.Builder(
        name = "Filled.Add",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).apply {
        path(
            fill = SolidColor(Color.Black),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 1f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 1f,
            pathFillType = PathFillType.NonZero,
        ) {
            // Traces a plus whose arms are 2 units thick and span 5 to 19 on each axis, centered
            // at 12: from (19,13) left to (13,13), down to (13,19), and so on around twelve
            // corners.
            moveTo(19f, 13f)
            horizontalLineToRelative(-6f)
            verticalLineToRelative(6f)
            horizontalLineToRelative(-2f)
            verticalLineToRelative(-6f)
            horizontalLineTo(5f)
            verticalLineToRelative(-2f)
            horizontalLineToRelative(6f)
            verticalLineTo(5f)
            horizontalLineToRelative(2f)
            verticalLineToRelative(6f)
            horizontalLineToRelative(6f)
            verticalLineToRelative(2f)
            close()
        }
    }.build()
    return _addIcon!!
}

/**
 * Completes the job of this service's context and waits for it; if the job is not yet
 * completed after that, logs a warning and shuts the service down first.
 */
internal suspend fun ScopedService.ensureAttached() {
    // Returns early when the context holds no job, or holds a job that is not a CompletableJob.
    val juiceJob = this.coroutineContext[Job] as? CompletableJob ?: return
    juiceJob.complete()
    // complete() only marks the job as completing; it reports completed once its children have
    // also finished.
    if (!juiceJob.isCompleted) {
        val loggerName = requireNotNull(ScopedService::class.simpleName) {
            "logger<T> cannot be used on an anonymous object"
        }
        loggerFor(this.coroutineContext, loggerName).warn(null) {
            "Job is still running after completion, shutting down"
        }
        shutdown()
    }
    // Runs in both branches and suspends until the job and its children are done.
    juiceJob.join()
}
