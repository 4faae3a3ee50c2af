@file:Suppress("ClassName", "FunctionName", "unused")

package o1

import androidx.compose.ui.text.style.TextAlign

/* R8 names of package o1: androidx.compose.ui.text.style. */

/** TextAlign by its value: 1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End. */
fun i_2(value: Int): TextAlign = TextAlign.values().getOrElse(value - 1) { TextAlign.Unspecified }

/** TextDecoration.None */
object j {
    @JvmField
    val b = androidx.compose.ui.text.style.TextDecoration.None
}

/**
 * TextForegroundStyle, an internal interface, under a public [Foreground] with its brush c(),
 * alpha a() and packed color b(); a = the one for TextForegroundStyle.Unspecified.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
object m_2 {
    class Foreground(private val style: androidx.compose.ui.text.style.TextForegroundStyle) {
        fun c(): androidx.compose.ui.graphics.Brush? = style.brush
        fun a(): Float = style.alpha
        fun b(): Long = style.color.value.toLong()
    }

    @JvmField
    val a = Foreground(androidx.compose.ui.text.style.TextForegroundStyle.Unspecified)

    fun of(style: androidx.compose.ui.text.style.TextForegroundStyle): Foreground =
        if (style === androidx.compose.ui.text.style.TextForegroundStyle.Unspecified) a else Foreground(style)
}
