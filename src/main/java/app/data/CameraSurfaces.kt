package app.data

import android.media.ImageReader
import android.view.Surface

/** An ImageReader and how many of its images are open, guarded by [lock]. */
class SafeImageReader(val imageReader: ImageReader) {
    val lock = Any()
    var openedCount = 0
}

/** A surface request's result: [resultCode] (0 used, 1 cancelled, 3 provided twice) and its [surface]. */
class LongPressTask(val resultCode: Int, val surface: Surface)

/** A capture session's outcome. */
class SessionResult

/** A request was cancelled before it was served. */
class RequestCancelledException(message: String? = null) : Exception(message)
