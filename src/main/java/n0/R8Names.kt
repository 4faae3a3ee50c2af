@file:Suppress("ClassName", "FunctionName", "ObjectPropertyName", "unused", "UNCHECKED_CAST")

package n0

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.MenuItemColors
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.Typography
import androidx.compose.material3.DividerDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Shape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.foundation.BorderStroke
import p0.invokeComposable
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.unit.dp

/*
 * R8 names of package n0: material3 (androidx.compose.material3). A composable called the
 * compiled way, with an explicit composer, `$changed` and `$default`, is forwarded to the real
 * composable; a parameter whose `$default` bit is set keeps the library's default.
 */

/** The color scheme and the typography of the theme. */
typealias B0_2 = ColorScheme
typealias t5_2 = Typography

/** True when bit [index] of a `$default` mask is set. */
internal fun Int.isDefault(index: Int): Boolean = (this shr index) and 1 != 0

/** A TextUnit, or a packed one as compiled code passes it. */
internal fun textUnit(unit: Any): TextUnit {
    if (unit is TextUnit) return unit
    val packed = unit as Long
    val value = Float.fromBits(packed.toInt())
    return when (packed and 0xFF00000000L) {
        0x100000000L -> value.sp
        0x200000000L -> value.em
        else -> TextUnit.Unspecified
    }
}

/** A Color, or a packed one as compiled code passes it. */
internal fun color(color: Any): Color = color as? Color ?: Color((color as Long).toULong())

/** A TextOverflow by its packed value. */
internal fun textOverflow(value: Int): TextOverflow = when (value) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    4 -> TextOverflow.StartEllipsis
    5 -> TextOverflow.MiddleEllipsis
    else -> TextOverflow.Clip
}

/** material3 Text for a String. */
object r5_2 {
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Any, fontSize: Any, fontStyle: FontStyle?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Any, textDecoration: TextDecoration?,
        textAlign: TextAlign?, lineHeight: Any, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Function1<*, *>?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int,
        default: Int,
    ) = invokeComposable(composer) {
        Text(
            text = text,
            modifier = if (default.isDefault(1)) Modifier else modifier!!,
            color = if (default.isDefault(2)) Color.Unspecified else color(color),
            fontSize = if (default.isDefault(3)) TextUnit.Unspecified else textUnit(fontSize),
            fontStyle = if (default.isDefault(4)) null else fontStyle,
            fontWeight = if (default.isDefault(5)) null else fontWeight,
            fontFamily = if (default.isDefault(6)) null else fontFamily,
            letterSpacing = if (default.isDefault(7)) TextUnit.Unspecified else textUnit(letterSpacing),
            textDecoration = if (default.isDefault(8)) null else textDecoration,
            textAlign = if (default.isDefault(9)) null else textAlign,
            lineHeight = if (default.isDefault(10)) TextUnit.Unspecified else textUnit(lineHeight),
            overflow = if (default.isDefault(11)) TextOverflow.Clip else textOverflow(overflow),
            softWrap = if (default.isDefault(12)) true else softWrap,
            maxLines = if (default.isDefault(13)) Int.MAX_VALUE else maxLines,
            minLines = if (default.isDefault(14)) 1 else minLines,
            onTextLayout = if (default.isDefault(15)) null else onTextLayout as ((TextLayoutResult) -> Unit)?,
            style = if (default.isDefault(16)) LocalTextStyle.current else style!!,
        )
    }
}

/** Buttons, icon buttons, dividers and menu items. */
object G1_2 {
    /** Button. */
    @JvmStatic
    fun q(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, content: Function3<*, *, *, *>, composer: Composer,
        changed: Int, default: Int,
    ) = invokeComposable(composer) {
        Button(
            onClick = onClick,
            modifier = if (default.isDefault(1)) Modifier else modifier!!,
            enabled = if (default.isDefault(2)) true else enabled,
            shape = if (default.isDefault(3)) ButtonDefaults.shape else shape!!,
            colors = if (default.isDefault(4)) ButtonDefaults.buttonColors() else colors!!,
            elevation = if (default.isDefault(5)) ButtonDefaults.buttonElevation() else elevation,
            border = if (default.isDefault(6)) null else border,
            contentPadding = if (default.isDefault(7)) ButtonDefaults.ContentPadding else contentPadding!!,
            interactionSource = if (default.isDefault(8)) null else interactionSource,
            content = content as @Composable RowScope.() -> Unit,
        )
    }

    /** OutlinedButton. */
    @JvmStatic
    fun a(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, content: Function3<*, *, *, *>, composer: Composer,
        changed: Int, default: Int,
    ) = invokeComposable(composer) {
        OutlinedButton(
            onClick = onClick,
            modifier = if (default.isDefault(1)) Modifier else modifier!!,
            enabled = if (default.isDefault(2)) true else enabled,
            shape = if (default.isDefault(3)) ButtonDefaults.outlinedShape else shape!!,
            colors = if (default.isDefault(4)) ButtonDefaults.outlinedButtonColors() else colors!!,
            elevation = if (default.isDefault(5)) null else elevation,
            border = if (default.isDefault(6)) ButtonDefaults.outlinedButtonBorder(enabled) else border,
            contentPadding = if (default.isDefault(7)) ButtonDefaults.ContentPadding else contentPadding!!,
            interactionSource = if (default.isDefault(8)) null else interactionSource,
            content = content as @Composable RowScope.() -> Unit,
        )
    }

    /** OutlinedButton, called from a composable with its defaults. */
    @Composable
    fun a(onClick: () -> Unit, content: Function3<*, *, *, *>) =
        OutlinedButton(onClick = onClick, content = content as @Composable RowScope.() -> Unit)

    /** TextButton. */
    @JvmStatic
    fun n(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, content: Function3<*, *, *, *>, composer: Composer,
        changed: Int, default: Int,
    ) = invokeComposable(composer) {
        TextButton(
            onClick = onClick,
            modifier = if (default.isDefault(1)) Modifier else modifier!!,
            enabled = if (default.isDefault(2)) true else enabled,
            shape = if (default.isDefault(3)) ButtonDefaults.textShape else shape!!,
            colors = if (default.isDefault(4)) ButtonDefaults.textButtonColors() else colors!!,
            elevation = if (default.isDefault(5)) null else elevation,
            border = if (default.isDefault(6)) null else border,
            contentPadding = if (default.isDefault(7)) ButtonDefaults.TextButtonContentPadding else contentPadding!!,
            interactionSource = if (default.isDefault(8)) null else interactionSource,
            content = content as @Composable RowScope.() -> Unit,
        )
    }

    /** IconButton. */
    @JvmStatic
    fun j(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: androidx.compose.material3.IconButtonColors?,
        interactionSource: MutableInteractionSource?, content: Function2<*, *, *>, composer: Composer, changed: Int,
        default: Int,
    ) = invokeComposable(composer) {
        IconButton(
            onClick = onClick,
            modifier = if (default.isDefault(1)) Modifier else modifier!!,
            enabled = if (default.isDefault(2)) true else enabled,
            colors = if (default.isDefault(3)) androidx.compose.material3.IconButtonDefaults.iconButtonColors() else colors!!,
            interactionSource = if (default.isDefault(4)) null else interactionSource,
            content = content as @Composable () -> Unit,
        )
    }

    /** HorizontalDivider. */
    @JvmStatic
    fun i(modifier: Modifier?, thickness: Float, color: Any, composer: Composer, changed: Int, default: Int) =
        invokeComposable(composer) {
            HorizontalDivider(
                modifier = if (default.isDefault(0)) Modifier else modifier!!,
                thickness = if (default.isDefault(1)) DividerDefaults.Thickness else Dp(thickness),
                color = if (default.isDefault(2)) DividerDefaults.color else color(color),
            )
        }

    /** DropdownMenuItem. */
    @JvmStatic
    fun e(
        text: Function2<*, *, *>, onClick: () -> Unit, modifier: Modifier?, leadingIcon: Function2<*, *, *>?,
        trailingIcon: Function2<*, *, *>?, enabled: Boolean, colors: MenuItemColors?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, composer: Composer, changed: Int, default: Int,
    ) = invokeComposable(composer) {
        DropdownMenuItem(
            text = text as @Composable () -> Unit,
            onClick = onClick,
            modifier = if (default.isDefault(2)) Modifier else modifier!!,
            leadingIcon = if (default.isDefault(3)) null else leadingIcon as (@Composable () -> Unit)?,
            trailingIcon = if (default.isDefault(4)) null else trailingIcon as (@Composable () -> Unit)?,
            enabled = if (default.isDefault(5)) true else enabled,
            colors = if (default.isDefault(6)) MenuDefaults.itemColors() else colors!!,
            contentPadding = if (default.isDefault(7)) MenuDefaults.DropdownMenuItemContentPadding else contentPadding!!,
            interactionSource = if (default.isDefault(8)) null else interactionSource,
        )
    }
}

/** Icon, for an ImageVector, a Painter or an ImageBitmap. */
object l2_2 {
    @JvmStatic
    fun a(
        icon: Any, contentDescription: String?, modifier: Modifier?, tint: Any, composer: Composer, changed: Int,
        default: Int,
    ) = invokeComposable(composer) {
        val m = if (default.isDefault(2)) Modifier else modifier!!
        val t = if (default.isDefault(3)) LocalContentColor.current else color(tint)
        when (icon) {
            is ImageVector -> Icon(icon, contentDescription, m, t)
            is Painter -> Icon(icon, contentDescription, m, t)
            else -> Icon(icon as ImageBitmap, contentDescription, m, t)
        }
    }
}

/** `LocalColorScheme`. */
object E0_2 {
    @JvmField
    val a: ProvidableCompositionLocal<ColorScheme> = Class.forName("androidx.compose.material3.ColorSchemeKt")
        .getMethod("getLocalColorScheme").invoke(null) as ProvidableCompositionLocal<ColorScheme>
}

/** `LocalTypography`. */
object v5_2 {
    @JvmField
    val a: ProvidableCompositionLocal<Typography> = Class.forName("androidx.compose.material3.TypographyKt")
        .getMethod("getLocalTypography").invoke(null) as ProvidableCompositionLocal<Typography>
}

/** ColorScheme colors by their R8 field names. */
val ColorScheme.a: Color get() = primary
val ColorScheme.s: Color get() = onSurfaceVariant
val ColorScheme.w: Color get() = error

/** Typography styles by their R8 field names. */
val Typography.l: TextStyle get() = bodySmall
val Typography.m: TextStyle get() = labelLarge
val Typography.o: TextStyle get() = labelSmall

// The date picker's names.

/** The date picker's state. */
typealias E1_2 = DatePickerState

/** The date picker's colours. */
typealias U0_2 = DatePickerColors

/** The date picker's formatter. */
typealias Z0_2 = DatePickerFormatter

/** The date picker's calendar model (internal to material3). */
typealias e0_2 = Any

/** The displayed month, as the state's `d` holds it: [e] is its first day in UTC milliseconds. */
class DisplayedMonth(@JvmField val e: Long)

fun DatePickerState.a(): DisplayMode = displayMode

fun DatePickerState.b(): Long? = selectedDateMillis

val DatePickerState.a: IntRange get() = yearRange

val DatePickerState.b: SelectableDates get() = selectableDates

val DatePickerState.d: State<DisplayedMonth> get() = derivedStateOf { DisplayedMonth(displayedMonthMillis) }

/** The state's setters as a callback: kind 1 selects a date, kind 2 shows a month. */
class c1_2(private val state: DatePickerState, private val kind: Int) : (Long?) -> Unit {
    override fun invoke(value: Long?) {
        if (kind == 1) state.selectedDateMillis = value else if (value != null) state.displayedMonthMillis = value
    }
}

/** Paddings of the list-item slots. */
object F2_2 {
    val b = 16.dp
}

object D1_2 {
    /** The picker's date entry (calendar or typed) for [selection] in [month], reporting changes back. */
    @Composable
    fun k(
        selection: Long?,
        month: Long,
        mode: DisplayMode,
        onSelectionChange: (Long?) -> Unit,
        onMonthChange: (Long?) -> Unit,
        calendarModel: e0_2,
        yearRange: IntRange,
        formatter: DatePickerFormatter,
        selectableDates: SelectableDates,
        colors: DatePickerColors,
    ) {
        val state = rememberDatePickerState(selection, month, yearRange, mode, selectableDates)
        LaunchedEffect(state.selectedDateMillis) {
            if (state.selectedDateMillis != selection) onSelectionChange(state.selectedDateMillis)
        }
        LaunchedEffect(state.displayedMonthMillis) {
            if (state.displayedMonthMillis != month) onMonthChange(state.displayedMonthMillis)
        }
        DatePicker(state, dateFormatter = formatter, colors = colors, title = null, headline = null, showModeToggle = false)
    }
}
