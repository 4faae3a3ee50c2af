package n0

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.unit.dp

// material3 names under their R8 names, as far as the sign-in host's file uses them.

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
