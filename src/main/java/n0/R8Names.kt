/*
 * Forwards calls made in the compiled form into material3 composables, and converts the values
 * that compiled code passes in packed or erased form. Most forwarders test their `$default` mask
 * bit by bit with isDefault. They unpack colors, text units, overflow values and offsets through
 * the helpers below, cast erased FunctionN lambdas back to composable function types, and call the
 * library composable inside invokeComposable or composableValue with the caller's composer. A
 * second group maps date picker state, display modes and two composition locals loaded by
 * reflection to short names. D1_2.k links a remembered DatePickerState to a selection and a month
 * that the caller owns, through effects.
 */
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
import androidx.compose.runtime.CompositionLocalProvider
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
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.ChipBorder
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.FloatingActionButtonElevation
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Tab
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SelectableChipColors
import androidx.compose.material3.SelectableChipElevation
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import p0.composableValue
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
/**
 * Typography is aliased here; the short style accessors further down read from this type.
 */
typealias t5_2 = Typography

/** True when bit [index] of a `$default` mask is set. */
internal fun Int.isDefault(index: Int): Boolean = (this shr index) and 1 != 0

/** A TextUnit, or a packed one as compiled code passes it. */
internal fun textUnit(unit: Any): TextUnit {
    // A value that is already boxed as a TextUnit passes through unchanged, so callers can hand
    // over either form.
    if (unit is TextUnit) return unit
    // Any argument that is neither a TextUnit nor a Long fails here with a ClassCastException.
    val packed = unit as Long
    // The low 32 bits hold the raw bits of the float size. For example, the low word of a value
    // built from 16f becomes 16f again.
    val value = Float.fromBits(packed.toInt())
    // Bits 32 to 39 pick the unit. Any other pattern, including zero, falls through to
    // Unspecified, so a packed value that has no unit tag resolves to an unspecified size.
    return when (packed and 0xFF00000000L) {
        // Worked case: packed = 0x100000000L or'd with the bits of 14f gives 14.sp.
        0x100000000L -> value.sp
        // With the 0x200000000L tag, the same low word gives an em size instead, so 1.5f becomes
        // 1.5.em.
        0x200000000L -> value.em
        else -> TextUnit.Unspecified
    }
}

/** A Color, or a packed one as compiled code passes it. */
internal fun color(color: Any): Color = color as? Color ?: Color((color as Long).toULong())

/** A TextOverflow by its packed value. */
internal fun textOverflow(value: Int): TextOverflow = when (value) {
    // Values 2 to 5 select the overflow modes listed here. Any other int, including 1 and 0, gives
    // Clip, which is also the value used when bit 11 is set.
    2 -> TextOverflow.Ellipsis
    // Visible lets text draw past its bounds instead of cutting it off.
    3 -> TextOverflow.Visible
    // StartEllipsis and MiddleEllipsis place the ellipsis at the start or in the middle of the
    // text.
    4 -> TextOverflow.StartEllipsis
    // Value 5 is the last one mapped; 6 and above fall back to Clip.
    5 -> TextOverflow.MiddleEllipsis
    else -> TextOverflow.Clip
}

/** material3 Text for a String. */
object r5_2 {
    /**
     * Bit 0 of the mask belongs to text, which is required, so the optional parameters start at
     * bit 1. This index-by-position rule holds for every forwarder here.
     */
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Any, fontSize: Any, fontStyle: FontStyle?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Any, textDecoration: TextDecoration?,
        textAlign: TextAlign?, lineHeight: Any, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Function1<*, *>?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int,
        default: Int,
    ) = invokeComposable(composer) {
        // When a bit is clear, the matching nullable argument must be non-null, or the `!!` throws
        // a NullPointerException. fontSize, letterSpacing and lineHeight go through textUnit, and
        // color goes through color().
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
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, content: Function3<*, *, *, *>, composer: Composer,
        changed: Int, default: Int,
    ) = invokeComposable(composer) {
        // The erased onClick is wrapped in a fresh lambda so that Button receives a typed `() ->
        // Unit`. The return value of onClick is discarded.
        Button(
            onClick = { onClick() },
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
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, content: Function3<*, *, *, *>, composer: Composer,
        changed: Int, default: Int,
    ) = invokeComposable(composer) {
        // The default border is computed from the enabled value after that value's own default is
        // resolved. With bit 2 set, the border is built for enabled = true even if the passed
        // enabled was false.
        OutlinedButton(
            onClick = { onClick() },
            modifier = if (default.isDefault(1)) Modifier else modifier!!,
            enabled = if (default.isDefault(2)) true else enabled,
            shape = if (default.isDefault(3)) ButtonDefaults.outlinedShape else shape!!,
            colors = if (default.isDefault(4)) ButtonDefaults.outlinedButtonColors() else colors!!,
            elevation = if (default.isDefault(5)) null else elevation,
            border = if (default.isDefault(6)) ButtonDefaults.outlinedButtonBorder(if (default.isDefault(2)) true else enabled) else border,
            contentPadding = if (default.isDefault(7)) ButtonDefaults.ContentPadding else contentPadding!!,
            interactionSource = if (default.isDefault(8)) null else interactionSource,
            content = content as @Composable RowScope.() -> Unit,
        )
    }

    /** OutlinedButton, called from a composable with its defaults. */
    @Composable
    fun a(onClick: Function0<*>, content: Function3<*, *, *, *>) =
        OutlinedButton(onClick = { onClick() }, content = content as @Composable RowScope.() -> Unit)

    /** TextButton. */
    @JvmStatic
    fun n(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, content: Function3<*, *, *, *>, composer: Composer,
        changed: Int, default: Int,
    ) = invokeComposable(composer) {
        // TextButton's defaults use textShape and TextButtonContentPadding, so a cleared bit 3 or
        // bit 7 must come with a non-null argument.
        TextButton(
            onClick = { onClick() },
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

    /** Card. */
    @JvmStatic
    fun b(
        modifier: Modifier?, shape: Shape?, colors: CardColors?, elevation: CardElevation?, border: BorderStroke?,
        content: Function3<*, *, *, *>, composer: Composer, changed: Int, default: Int,
    ) = invokeComposable(composer) {
        // Card has no required leading parameter, so its modifier uses bit 0, and shape, colors,
        // elevation and border follow at bits 1 to 4.
        Card(
            modifier = if (default.isDefault(0)) Modifier else modifier!!,
            shape = if (default.isDefault(1)) CardDefaults.shape else shape!!,
            colors = if (default.isDefault(2)) CardDefaults.cardColors() else colors!!,
            elevation = if (default.isDefault(3)) CardDefaults.cardElevation() else elevation!!,
            border = if (default.isDefault(4)) null else border,
            content = content as @Composable ColumnScope.() -> Unit,
        )
    }

    /** DropdownMenu; a null scroll state or popup properties keeps the library's. */
    @JvmStatic
    fun d(
        expanded: Boolean, onDismissRequest: Function0<*>, modifier: Modifier?, offset: Long, scrollState: ScrollState?,
        properties: PopupProperties?, content: Function3<*, *, *, *>, composer: Composer, changed: Int,
    ) = invokeComposable(composer) {
        // There is no `$default` mask here. A null modifier, scroll state or properties is
        // replaced directly, and rememberScrollState ties a new state to this call site.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { onDismissRequest() },
            modifier = modifier ?: Modifier,
            offset = DpOffset(Dp(Float.fromBits((offset shr 32).toInt())), Dp(Float.fromBits(offset.toInt()))),
            scrollState = scrollState ?: rememberScrollState(),
            properties = properties ?: PopupProperties(focusable = true),
            content = content as @Composable ColumnScope.() -> Unit,
        )
    }

    /** `ProvideContentColorTextStyle(contentColor, textStyle, content)`: content color and merged text style. */
    @JvmStatic
    fun o(contentColor: Any, textStyle: TextStyle, content: Function2<*, *, *>, composer: Composer, changed: Int) =
        invokeComposable(composer) {
            // Both locals are provided for the content only. The text style is merged over the
            // current LocalTextStyle, so fields the passed style leaves unspecified keep their
            // surrounding values.
            CompositionLocalProvider(
                LocalContentColor provides color(contentColor),
                LocalTextStyle provides LocalTextStyle.current.merge(textStyle),
                content = content as @Composable () -> Unit,
            )
        }

    /** `TopAppBarDefaults.topAppBarColors(containerColor, titleContentColor)`. */
    @JvmStatic
    fun H(containerColor: Any, titleContentColor: Any, composer: Composer, default: Int): TopAppBarColors =
        composableValue(composer) {
            // A default set of colors is built first, so that each unset bit can take its color
            // from that set.
            val colors = TopAppBarDefaults.topAppBarColors()
            // Bit 3 is used for the title color because it follows the place of titleContentColor
            // in the library's full parameter list. Bits 1 and 2, which belong to the colors in
            // between, are not read, so those colors stay at their library defaults.
            TopAppBarDefaults.topAppBarColors(
                containerColor = if (default.isDefault(0)) colors.containerColor else color(containerColor),
                titleContentColor = if (default.isDefault(3)) colors.titleContentColor else color(titleContentColor),
            )
        }

    /** IconButton. */
    @JvmStatic
    fun j(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, colors: androidx.compose.material3.IconButtonColors?,
        interactionSource: MutableInteractionSource?, content: Function2<*, *, *>, composer: Composer, changed: Int,
        default: Int,
    ) = invokeComposable(composer) {
        // IconButton's colors sit at bit 3. When bit 3 is clear, colors must be non-null.
        IconButton(
            onClick = { onClick() },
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
            // The thickness comes in as a raw float and is wrapped as Dp. For example, 2f with bit
            // 1 clear gives a 2.dp line.
            HorizontalDivider(
                modifier = if (default.isDefault(0)) Modifier else modifier!!,
                thickness = if (default.isDefault(1)) DividerDefaults.Thickness else Dp(thickness),
                color = if (default.isDefault(2)) DividerDefaults.color else color(color),
            )
        }

    /** DropdownMenuItem. */
    @JvmStatic
    fun e(
        text: Function2<*, *, *>, onClick: Function0<*>, modifier: Modifier?, leadingIcon: Function2<*, *, *>?,
        trailingIcon: Function2<*, *, *>?, enabled: Boolean, colors: MenuItemColors?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, composer: Composer, changed: Int, default: Int,
    ) = invokeComposable(composer) {
        // text (bit 0) and onClick (bit 1) are required, so the modifier starts at bit 2. The icon
        // slots are cast to nullable composable types and may be null even when their bits are
        // clear.
        DropdownMenuItem(
            text = text as @Composable () -> Unit,
            onClick = { onClick() },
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

/** TopAppBar; the scroll behavior is left out, as every caller leaves it. */
object O_2 {
    /** TopAppBar with only its title, as composable code calls it. */
    @Composable
    fun b(title: @Composable () -> Unit) = TopAppBar(title = title)

    @JvmStatic
    fun b(
        title: Function2<*, *, *>, modifier: Modifier?, navigationIcon: Function2<*, *, *>?,
        actions: Function3<*, *, *, *>?, windowInsets: WindowInsets?, colors: TopAppBarColors?, composer: Composer,
        changed: Int, default: Int,
    ) = invokeComposable(composer) {
        // Unset navigation icon and action slots become empty lambdas rather than null. When bit 2
        // or bit 3 is clear, the cast requires a non-null lambda.
        TopAppBar(
            title = title as @Composable () -> Unit,
            modifier = if (default.isDefault(1)) Modifier else modifier!!,
            navigationIcon = if (default.isDefault(2)) ({}) else navigationIcon as @Composable () -> Unit,
            actions = if (default.isDefault(3)) ({}) else actions as @Composable RowScope.() -> Unit,
            windowInsets = if (default.isDefault(4)) TopAppBarDefaults.windowInsets else windowInsets!!,
            colors = if (default.isDefault(5)) TopAppBarDefaults.topAppBarColors() else colors!!,
        )
    }
}

/** ListItem. */
object x2_2 {
    /** ListItem's private `ProvideTextStyleFromToken(color, textToken, content)`: the theme's style of [textToken], with [color]. */
    @JvmStatic
    fun c(color: Long, textToken: Enum<*>, content: Function2<*, *, *>, composer: Composer, changed: Int) {
        // The typography is read through the composer before the style is looked up, so the lookup
        // uses the current theme.
        val typography = composableValue(composer) { MaterialTheme.typography }
        // The getter name is "get" plus the enum constant's name; for example, a token named
        // TitleMedium calls getTitleMedium. A name that has no matching Typography getter throws
        // NoSuchMethodException. The Long color is boxed and unpacked again inside G1_2.o.
        G1_2.o(color, Typography::class.java.getMethod("get" + textToken.name).invoke(typography) as TextStyle, content, composer, changed)
    }

    /**
     * headlineContent takes bit 0, and the four optional slots take bits 2 to 5.
     */
    @JvmStatic
    fun a(
        headlineContent: Function2<*, *, *>, modifier: Modifier?, overlineContent: Function2<*, *, *>?,
        supportingContent: Function2<*, *, *>?, leadingContent: Function2<*, *, *>?,
        trailingContent: Function2<*, *, *>?, colors: ListItemColors?, tonalElevation: Float, shadowElevation: Float,
        composer: Composer, changed: Int, default: Int,
    ) = invokeComposable(composer) {
        // The elevations come in as raw floats. When bit 7 or bit 8 is set, each elevation falls
        // back to ListItemDefaults.Elevation instead of Dp(value).
        ListItem(
            headlineContent = headlineContent as @Composable () -> Unit,
            modifier = if (default.isDefault(1)) Modifier else modifier!!,
            overlineContent = if (default.isDefault(2)) null else overlineContent as (@Composable () -> Unit)?,
            supportingContent = if (default.isDefault(3)) null else supportingContent as (@Composable () -> Unit)?,
            leadingContent = if (default.isDefault(4)) null else leadingContent as (@Composable () -> Unit)?,
            trailingContent = if (default.isDefault(5)) null else trailingContent as (@Composable () -> Unit)?,
            colors = if (default.isDefault(6)) ListItemDefaults.colors() else colors!!,
            tonalElevation = if (default.isDefault(7)) ListItemDefaults.Elevation else Dp(tonalElevation),
            shadowElevation = if (default.isDefault(8)) ListItemDefaults.Elevation else Dp(shadowElevation),
        )
    }
}

/** FilterChip. */
object A0_2 {
    /**
     * selected, onClick and label take bits 0 to 2, so the first optional parameter, the modifier,
     * is bit 3.
     */
    @JvmStatic
    fun c(
        selected: Boolean, onClick: Function0<*>, label: Function2<*, *, *>, modifier: Modifier?, enabled: Boolean,
        leadingIcon: Function2<*, *, *>?, trailingIcon: Function2<*, *, *>?, shape: Shape?,
        colors: SelectableChipColors?, elevation: SelectableChipElevation?, border: BorderStroke?,
        interactionSource: MutableInteractionSource?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = invokeComposable(composer) {
        // The elevation is passed through as nullable when bit 9 is clear, so a null there reaches
        // FilterChip as null.
        FilterChip(
            selected = selected,
            onClick = { onClick() },
            label = label as @Composable () -> Unit,
            modifier = if (default.isDefault(3)) Modifier else modifier!!,
            enabled = if (default.isDefault(4)) true else enabled,
            leadingIcon = if (default.isDefault(5)) null else leadingIcon as (@Composable () -> Unit)?,
            trailingIcon = if (default.isDefault(6)) null else trailingIcon as (@Composable () -> Unit)?,
            shape = if (default.isDefault(7)) FilterChipDefaults.shape else shape!!,
            colors = if (default.isDefault(8)) FilterChipDefaults.filterChipColors() else colors!!,
            elevation = if (default.isDefault(9)) FilterChipDefaults.filterChipElevation() else elevation,
            border = if (default.isDefault(10)) {
                // The default border depends on both enabled, which takes its own default through
                // bit 4, and selected. Changing selection therefore changes the default border.
                FilterChipDefaults.filterChipBorder(enabled = if (default.isDefault(4)) true else enabled, selected = selected)
            } else {
                // With bit 10 clear, the passed border is used as is, and it may be null.
                border
            },
            interactionSource = if (default.isDefault(11)) null else interactionSource,
        )
    }
}

/** FloatingActionButton. */
object g2_2 {
    /**
     * Bit 0 belongs to onClick, and bits 1 to 6 cover the optional parameters in order.
     */
    @JvmStatic
    fun b(
        onClick: Function0<*>, modifier: Modifier?, shape: Shape?, containerColor: Any, contentColor: Any,
        elevation: FloatingActionButtonElevation?, interactionSource: MutableInteractionSource?,
        content: Function2<*, *, *>, composer: Composer, changed: Int, default: Int,
    ) = invokeComposable(composer) {
        // The container color is resolved first, because the default content color is derived from
        // it.
        val container = if (default.isDefault(3)) FloatingActionButtonDefaults.containerColor else color(containerColor)
        // For example, with bit 3 clear and bit 4 set, the content color becomes contentColorFor
        // of the passed container color, not of the theme default.
        FloatingActionButton(
            onClick = { onClick() },
            modifier = if (default.isDefault(1)) Modifier else modifier!!,
            shape = if (default.isDefault(2)) FloatingActionButtonDefaults.shape else shape!!,
            containerColor = container,
            contentColor = if (default.isDefault(4)) contentColorFor(container) else color(contentColor),
            elevation = if (default.isDefault(5)) FloatingActionButtonDefaults.elevation() else elevation!!,
            interactionSource = if (default.isDefault(6)) null else interactionSource,
            content = content as @Composable () -> Unit,
        )
    }

    /** The same button called with every default in place. */
    @JvmStatic
    fun c(
        onClick: Function0<*>, modifier: Modifier?, shape: Shape?, containerColor: Any, contentColor: Any,
        elevation: FloatingActionButtonElevation?, interactionSource: MutableInteractionSource?,
        content: Function2<*, *, *>, composer: Composer, changed: Int,
    ) = b(onClick, modifier, shape, containerColor, contentColor, elevation, interactionSource, content, composer, changed, 126)
}

/** OutlinedTextField for a String value. */
object B3_2 {
    /**
     * The mask covers 23 parameters. value and onValueChange take bits 0 and 1, and colors takes
     * bit 22.
     */
    @JvmStatic
    fun b(
        value: String, onValueChange: Function1<String, Unit>, modifier: Modifier?, enabled: Boolean,
        readOnly: Boolean, textStyle: TextStyle?, label: Function2<*, *, *>?, placeholder: Function2<*, *, *>?,
        leadingIcon: Function2<*, *, *>?, trailingIcon: Function2<*, *, *>?, prefix: Function2<*, *, *>?,
        suffix: Function2<*, *, *>?, supportingText: Function2<*, *, *>?, isError: Boolean,
        visualTransformation: VisualTransformation?, keyboardOptions: KeyboardOptions?,
        keyboardActions: KeyboardActions?, singleLine: Boolean, maxLines: Int, minLines: Int,
        interactionSource: MutableInteractionSource?, shape: Shape?, colors: TextFieldColors?, composer: Composer,
        changed: Int, changed1: Int, changed2: Int, default: Int,
    ) = invokeComposable(composer) {
        // singleLine is resolved before the call, because the default for maxLines depends on it.
        val single = if (default.isDefault(17)) false else singleLine
        // For example, with bit 17 clear, singleLine = true and bit 18 set, maxLines becomes 1.
        // With both bits set, singleLine is false and maxLines becomes Int.MAX_VALUE.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = if (default.isDefault(2)) Modifier else modifier!!,
            enabled = if (default.isDefault(3)) true else enabled,
            readOnly = if (default.isDefault(4)) false else readOnly,
            textStyle = if (default.isDefault(5)) LocalTextStyle.current else textStyle!!,
            label = if (default.isDefault(6)) null else label as (@Composable () -> Unit)?,
            placeholder = if (default.isDefault(7)) null else placeholder as (@Composable () -> Unit)?,
            leadingIcon = if (default.isDefault(8)) null else leadingIcon as (@Composable () -> Unit)?,
            trailingIcon = if (default.isDefault(9)) null else trailingIcon as (@Composable () -> Unit)?,
            prefix = if (default.isDefault(10)) null else prefix as (@Composable () -> Unit)?,
            suffix = if (default.isDefault(11)) null else suffix as (@Composable () -> Unit)?,
            supportingText = if (default.isDefault(12)) null else supportingText as (@Composable () -> Unit)?,
            isError = if (default.isDefault(13)) false else isError,
            visualTransformation = if (default.isDefault(14)) VisualTransformation.None else visualTransformation!!,
            keyboardOptions = if (default.isDefault(15)) KeyboardOptions.Default else keyboardOptions!!,
            keyboardActions = if (default.isDefault(16)) KeyboardActions.Default else keyboardActions!!,
            singleLine = single,
            maxLines = if (default.isDefault(18)) (if (single) 1 else Int.MAX_VALUE) else maxLines,
            minLines = if (default.isDefault(19)) 1 else minLines,
            interactionSource = if (default.isDefault(20)) null else interactionSource,
            shape = if (default.isDefault(21)) OutlinedTextFieldDefaults.shape else shape!!,
            colors = if (default.isDefault(22)) OutlinedTextFieldDefaults.colors() else colors!!,
        )
    }
}

/** NavigationBarItem. */
object q3_2 {
    /**
     * The RowScope is passed explicitly as the first argument. It does not count in the mask, so
     * selected takes bit 0 and the modifier takes bit 4.
     */
    @JvmStatic
    fun b(
        scope: RowScope, selected: Boolean, onClick: Function0<*>, icon: Function2<*, *, *>, modifier: Modifier?,
        enabled: Boolean, label: Function2<*, *, *>?, alwaysShowLabel: Boolean, colors: NavigationBarItemColors?,
        interactionSource: MutableInteractionSource?, composer: Composer, changed: Int, default: Int,
    ) = invokeComposable(composer) {
        // NavigationBarItem is an extension on RowScope, so `with` supplies the receiver that
        // compiled code passes as a plain argument.
        with(scope) {
            // alwaysShowLabel defaults to true when bit 7 is set, so a label, if present, shows
            // even on an item that is not selected.
            NavigationBarItem(
                selected = selected,
                onClick = { onClick() },
                icon = icon as @Composable () -> Unit,
                modifier = if (default.isDefault(4)) Modifier else modifier!!,
                enabled = if (default.isDefault(5)) true else enabled,
                label = if (default.isDefault(6)) null else label as (@Composable () -> Unit)?,
                alwaysShowLabel = if (default.isDefault(7)) true else alwaysShowLabel,
                colors = if (default.isDefault(8)) NavigationBarItemDefaults.colors() else colors!!,
                interactionSource = if (default.isDefault(9)) null else interactionSource,
            )
        }
    }
}

/** Tab with a text; the call leaves every other parameter to its default. */
object P4_2 {
    /**
     * There is no mask. Arguments are read only as far as the call below uses them.
     */
    @JvmStatic
    fun b(
        selected: Boolean, onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, text: Function2<*, *, *>?,
        icon: Function2<*, *, *>?, selectedContentColor: Long, unselectedContentColor: Long,
        interactionSource: MutableInteractionSource?, composer: Composer, changed: Int,
    ) = invokeComposable(composer) {
        // A null modifier becomes Modifier. text and icon are cast to nullable composable types
        // and may be null.
        Tab(
            selected = selected,
            onClick = { onClick() },
            modifier = modifier ?: Modifier,
            text = text as (@Composable () -> Unit)?,
            icon = icon as (@Composable () -> Unit)?,
            interactionSource = interactionSource,
        )
    }
}

/** The interaction source a navigation bar item's indicator ripple follows. */
typealias A2_2 = androidx.compose.foundation.interaction.InteractionSource

/** The theme's shape for a shape token (o0.x_2); the token already holds its shape. */
object f4_2 {
    /**
     * The token is returned unchanged. The composer is not read, so this lookup never touches the
     * theme.
     */
    @JvmStatic
    fun a(token: Shape, composer: Composer): Shape = token
}

/** androidx.compose.material3.DisplayMode */
typealias H1_2 = androidx.compose.material3.DisplayMode

/** The date picker display mode by its value: 0 Picker, 1 Input ([internal] keeps this apart from its internal constructor). */
fun H1_2(value: Int, internal: Unit = Unit): androidx.compose.material3.DisplayMode =
    if (value == 1) androidx.compose.material3.DisplayMode.Input else androidx.compose.material3.DisplayMode.Picker

/** The display mode's value: 0 Picker, 1 Input. */
val androidx.compose.material3.DisplayMode.a: Int
    get() = if (this == androidx.compose.material3.DisplayMode.Input) 1 else 0

/** `DisplayMode.equals-impl0`: two display mode values are the same mode. */
fun androidx.compose.material3.DisplayMode.Companion.a(a: Int, b: Int): Boolean = a == b

/** The date picker's mode-switch slides: the incoming and outgoing content move by their own size. */
object a0_2 {
    /**
     * The identity lambda makes the slide distance equal to the full measured size. For example,
     * content 300 px high moves by 300 px.
     */
    @JvmField
    val Y: (Int) -> Int = { size -> size }

    /**
     * The same rule applies to the other direction, so both the incoming and the outgoing content
     * travel their own full size.
     */
    @JvmField
    val Z: (Int) -> Int = { size -> size }
}

/** The date picker's mode-switch size change: a 500 ms emphasized-decelerate tween. */
object F0_2 {
    /**
     * Both sizes are ignored. Every size change, large or small, gets the same 500 ms tween with
     * this easing curve.
     */
    @JvmField
    val o0_3: (androidx.compose.ui.unit.IntSize, androidx.compose.ui.unit.IntSize) -> androidx.compose.animation.core.FiniteAnimationSpec<androidx.compose.ui.unit.IntSize> =
        { _, _ -> androidx.compose.animation.core.tween(500, easing = androidx.compose.animation.core.CubicBezierEasing(0.05f, 0.7f, 0.1f, 1f)) }
}

/** ButtonDefaults sizes. */
object V_2 {
    /** `ButtonDefaults.MinWidth`. */
    val c: Dp = ButtonDefaults.MinWidth

    /** `ButtonDefaults.MinHeight`. */
    val d: Dp = ButtonDefaults.MinHeight
}

/** Icon, for an ImageVector, a Painter or an ImageBitmap. */
object l2_2 {
    /**
     * icon takes bit 0 and contentDescription bit 1, so the modifier uses bit 2 and the tint bit
     * 3.
     */
    @JvmStatic
    fun a(
        icon: Any, contentDescription: String?, modifier: Modifier?, tint: Any, composer: Composer, changed: Int,
        default: Int,
    ) = invokeComposable(composer) {
        // The modifier and tint are resolved once, ahead of the type dispatch, so all three Icon
        // overloads receive the same values.
        val m = if (default.isDefault(2)) Modifier else modifier!!
        // An unset tint follows LocalContentColor, so the icon takes the color of its surrounding
        // content, for example inside a button.
        val t = if (default.isDefault(3)) LocalContentColor.current else color(tint)
        // Dispatch is on the runtime type. Anything that is neither an ImageVector nor a Painter
        // is cast to ImageBitmap, and any other type throws a ClassCastException.
        when (icon) {
            is ImageVector -> Icon(icon, contentDescription, m, t)
            is Painter -> Icon(icon, contentDescription, m, t)
            else -> Icon(icon as ImageBitmap, contentDescription, m, t)
        }
    }
}

/** `LocalColorScheme`. */
object E0_2 {
    /**
     * getLocalColorScheme is a static getter, so invoke receives null as its receiver. The lookup
     * runs once, when E0_2 is first initialized, and a missing method makes that initialization
     * throw.
     */
    @JvmField
    val a: ProvidableCompositionLocal<ColorScheme> = Class.forName("androidx.compose.material3.ColorSchemeKt")
        .getMethod("getLocalColorScheme").invoke(null) as ProvidableCompositionLocal<ColorScheme>
}

/** `LocalTypography`. */
object v5_2 {
    /**
     * The same reflective pattern is used for LocalTypography, also resolved once when v5_2 is
     * first loaded.
     */
    @JvmField
    val a: ProvidableCompositionLocal<Typography> = Class.forName("androidx.compose.material3.TypographyKt")
        .getMethod("getLocalTypography").invoke(null) as ProvidableCompositionLocal<Typography>
}

/** ColorScheme colors by their R8 field names. */
val ColorScheme.a: Color get() = primary
/**
 * onSurfaceVariant is the color scheme's variant for content on surfaces.
 */
val ColorScheme.s: Color get() = onSurfaceVariant
/**
 * The error color of the current scheme.
 */
val ColorScheme.w: Color get() = error

/** Typography styles by their R8 field names. */
val Typography.h: TextStyle get() = titleMedium
/**
 * Body text at medium size.
 */
val Typography.k: TextStyle get() = bodyMedium
/**
 * The small body style.
 */
val Typography.l: TextStyle get() = bodySmall
/**
 * The large label style.
 */
val Typography.m: TextStyle get() = labelLarge
/**
 * The small label style.
 */
val Typography.o: TextStyle get() = labelSmall

// The date picker's names.

/** The date picker's calendar model (internal to material3). */
typealias e0_2 = Any

/** The displayed month, as the state's `d` holds it: [e] is its first day in UTC milliseconds. */
class DisplayedMonth(@JvmField val e: Long)

/**
 * The display mode is read live from the state, so it reflects changes that D1_2.k's effect has
 * pushed.
 */
fun DatePickerState.a(): DisplayMode = displayMode

/**
 * Null means no date is selected.
 */
fun DatePickerState.b(): Long? = selectedDateMillis

/**
 * The year range fixed when the state was created.
 */
val DatePickerState.a: IntRange get() = yearRange

/**
 * The predicate that decides which dates and years can be chosen.
 */
val DatePickerState.b: SelectableDates get() = selectableDates

/**
 * The displayed month is wrapped as DisplayedMonth, so `.value.e` equals displayedMonthMillis at
 * the time of reading.
 */
val DatePickerState.d: State<DisplayedMonth> get() = derivedStateOf { DisplayedMonth(displayedMonthMillis) }

/** The state's setters as a callback: kind 1 selects a date, kind 2 shows a month. */
class c1_2(private val state: DatePickerState, private val kind: Int) : (Long?) -> Unit {
    /**
     * The same class serves as both setters, and kind is fixed at construction.
     */
    override fun invoke(value: Long?) {
        // Kind 1 writes the selection, and null clears it. Every other kind writes the displayed
        // month only for a non-null value, so null leaves the month unchanged; kinds 0 and 3
        // behave like 2.
        if (kind == 1) state.selectedDateMillis = value else if (value != null) state.displayedMonthMillis = value
    }
}

/** Paddings of the list-item slots. */
object F2_2 {
    /**
     * A 16 dp slot padding.
     */
    val b = 16.dp
}

/**
 * Connects a caller-owned selection, month and mode to the material3 DatePicker.
 */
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
        // remember keeps the first state. selection, month, mode and selectableDates only seed it,
        // so later changes to these arguments do not reset the state by themselves.
        val state = rememberDatePickerState(selection, month, yearRange, mode, selectableDates)
        // Mode is the one input pushed into the existing state later. The effect restarts whenever
        // the mode changes.
        LaunchedEffect(mode) {
            // The comparison avoids a write when the state already shows this mode.
            if (state.displayMode != mode) state.displayMode = mode
        }
        // This effect restarts each time the picker changes the selected date.
        LaunchedEffect(state.selectedDateMillis) {
            // A change is reported only when it differs from the caller's value. Null is reported
            // as well, when the picker clears a selection.
            if (state.selectedDateMillis != selection) onSelectionChange(state.selectedDateMillis)
        }
        // The month is handled the same way as the selection, keyed on the state's displayed
        // month.
        LaunchedEffect(state.displayedMonthMillis) {
            // displayedMonthMillis is never null, so onMonthChange always receives a month value.
            if (state.displayedMonthMillis != month) onMonthChange(state.displayedMonthMillis)
        }
        // The title, the headline and the mode toggle are hidden, so the caller controls the mode
        // through the mode argument alone.
        DatePicker(state, dateFormatter = formatter, colors = colors, title = null, headline = null, showModeToggle = false)
    }
}
