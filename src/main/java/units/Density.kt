package units

/** Compose's Density, with Dp.toPx for a dp value held as a plain float. */
interface Density : androidx.compose.ui.unit.Density {
    fun dpToPx(dp: Float): Float = dp * density

    companion object {
        fun of(density: androidx.compose.ui.unit.Density): Density =
            density as? Density ?: object : Density, androidx.compose.ui.unit.Density by density {}
    }
}
