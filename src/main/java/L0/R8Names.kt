package L0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/** androidx.compose.ui.graphics.vector.ImageVector */
typealias e_2 = ImageVector

/** androidx.compose.ui.graphics.vector.ImageVector.Builder: the builder of a 24 dp material icon. */
object d_2 {
    /** ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f, autoMirror = autoMirror) */
    operator fun invoke(name: String, autoMirror: Boolean): ImageVector.Builder =
        ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f, autoMirror = autoMirror)

    /** builder.addPath(pathData, fill = fill), every other attribute at its default. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(builder: ImageVector.Builder, pathData: List<*>, fill: Brush) {
        builder.addPath(pathData as List<PathNode>, fill = fill)
    }
}

/** ImageVector.Builder.build() */
fun ImageVector.Builder.b(): ImageVector = build()

/** androidx.compose.ui.graphics.vector.VectorKt */
object B_2 {
    /** DefaultFillType */
    val a = DefaultFillType
}
