package app.shape

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density

/** Compose's CornerSize, given the shape's size packed in a long (width high, height low). */
interface CornerSize : androidx.compose.foundation.shape.CornerSize {
    fun toPx(bounds: Long, density: units.Density): Float

    override fun toPx(shapeSize: Size, density: Density): Float =
        toPx(
            (shapeSize.width.toRawBits().toLong() shl 32) or (shapeSize.height.toRawBits().toLong() and 0xFFFFFFFFL),
            units.Density.of(density),
        )
}
