package paths

import java.io.File
import okio.Path
import okio.Path.Companion.toOkioPath

/*
 * R8 names of package paths: okio's paths, as DataStore makes its file's path.
 */

/** okio.Path.Companion */
object PathFactory {
    /** `file.toOkioPath()`. */
    fun fromFile(file: File): Path = file.toOkioPath()
}
