/*
 * Serves four Compose callbacks from one callable, chosen by mode: a camera tap that starts focus
 * and metering, placement of box children, digit-only date entry with parsing and validation, and
 * bottom-sheet accessibility actions. Every argument sits in an untyped slot that invoke casts
 * back for the active mode. A slot's real type therefore depends on mode, not on its name, and a
 * mismatch fails with ClassCastException on first use.
 */
package app.auth

import androidx.camera.core.Camera
import androidx.camera.core.FocusMeteringAction
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.BoxMeasurePolicy
import androidx.compose.foundation.layout.placeInBox
import androidx.compose.material3.CalendarDate
import androidx.compose.material3.CalendarModel
import androidx.compose.material3.CalendarModelImpl
import androidx.compose.material3.DateInputFormat
import androidx.compose.material3.DateInputValidator
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.toLocalString
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collapse
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.expand
import androidx.compose.ui.text.input.TextFieldValue
import app.logging.DebugLog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale
import java.util.concurrent.TimeUnit

class CameraActionLambda(
    val cameraState: Any?,
    val zoomState: Any?,
    val lifecycleState: Any?,
    val focusState: Any?,
    val captureState: Any?,
    val dateInput: Any?,
    val mode: Int
) : (Any?) -> Unit {

    /**
     * Puts format in cameraState, errorText in zoomState, text in lifecycleState, the callback in
     * focusState and the validator in dateInput, matching the casts in the mode 2 branch.
     */
    constructor(
        dateInputFormat: DateInputFormat,
        errorText: MutableState<String>,
        onDateSelectionChange: (Long?) -> Unit,
        calendarModel: CalendarModel,
        dateInputValidator: DateInputValidator,
        locale: Locale,
        text: MutableState<TextFieldValue>
    ) : this(dateInputFormat, errorText, text, onDateSelectionChange, calendarModel, dateInputValidator, 2)

    override fun invoke(p1: Any?) {
        when (mode) {

            // Tap to focus the camera at the tapped point
            0 -> {
                val offset = p1 as Offset
                val x = offset.x
                val y = offset.y
                // Focus runs only when both the camera and the preview view states are non-null;
                // otherwise the tap changes nothing.
                val camera = (zoomState as MutableState<*>).value as Camera?
                if (camera != null) {
                    val previewView = (lifecycleState as MutableState<*>).value as PreviewView?
                    if (previewView != null) {
                        // runCatching swallows any failure from building the metering point or
                        // starting focus, so the timestamp, offset and counter below are updated
                        // even after a failed request.
                        runCatching {
                            val point = previewView.meteringPointFactory.createPoint(x, y)
                            val cameraControl = camera.cameraControl
                            val action = FocusMeteringAction.Builder(point)
                                .setAutoCancelDuration(3, TimeUnit.SECONDS)
                                .build()
                            cameraControl.startFocusAndMetering(action)
                        }
                        (focusState as MutableState<Long>).value = System.currentTimeMillis()
                        (captureState as MutableState<Offset>).value = Offset(x, y)
                        // Each tap that reached a bound camera and preview adds exactly 1, e.g. 4
                        // becomes 5.
                        val tapCount = dateInput as MutableState<Int>
                        tapCount.value = tapCount.value + 1
                        DebugLog.log((cameraState as State<*>).value, x, y)
                    }
                }
            }

            // Places every child inside the box
            1 -> {
                val scope = p1 as Placeable.PlacementScope
                val placeables = cameraState as Array<Placeable?>
                val measurables = zoomState as List<Measurable>
                // index walks measurables in step with placeables, so both must hold the same
                // children in the same order.
                var index = 0
                for (placeable in placeables) {
                    // Every slot must be filled by placement time; a null entry throws here.
                    placeable as Placeable
                    // Each child is aligned within the box size held by the two IntRefs, using the
                    // policy's alignment and the layout direction.
                    scope.placeInBox(
                        placeable,
                        measurables[index],
                        (lifecycleState as MeasureScope).layoutDirection,
                        (focusState as Ref.IntRef).element,
                        (captureState as Ref.IntRef).element,
                        (dateInput as BoxMeasurePolicy).alignment
                    )
                    index++
                }
            }

            // Date text input: accepts digits only, then parses and validates the date
            2 -> {
                val input = p1 as TextFieldValue
                val format = cameraState as DateInputFormat
                // Text longer than the digit pattern is dropped without touching any state, so the
                // field keeps its previous value.
                if (input.text.length <= format.patternWithoutDelimiters.length) {
                    val text = input.text
                    for (char in text) {
                        // One non-digit rejects the whole edit before the field is updated, so
                        // pasted text with separators is ignored.
                        if (!char.isDigit()) {
                            return
                        }
                    }
                    (lifecycleState as MutableState<TextFieldValue>).value = input
                    val trimmed = text.trim()
                    val onDateSelectionChange = focusState as (Long?) -> Unit
                    var error = ""
                    val errorText = zoomState as MutableState<String>
                    if (trimmed.isNotEmpty()) {
                        val pattern = format.patternWithoutDelimiters
                        // Longer text was rejected above, so this holds only when the digit count
                        // equals the pattern length; e.g. 7 digits for an 8-character pattern skip
                        // parsing and fall through to the clearing at the end.
                        if (trimmed.length >= pattern.length) {
                            // Parses the digits as a date at UTC midnight; stays null when they form no valid date
                            val formatter = DateTimeFormatter.ofPattern(pattern)
                            var date: CalendarDate? = null
                            try {
                                val localDate = LocalDate.parse(trimmed, formatter)
                                date = CalendarDate(
                                    year = localDate.year,
                                    month = localDate.month.value,
                                    dayOfMonth = localDate.dayOfMonth,
                                    utcTimeMillis = localDate.atTime(LocalTime.MIDNIGHT)
                                        .atZone(CalendarModelImpl.utcTimeZoneId)
                                        .toInstant()
                                        .toEpochMilli()
                                )
                            } catch (e: DateTimeParseException) {
                            }
                            val validator = dateInput as DateInputValidator
                            if (date == null) {
                                // Unparseable digits report the pattern with delimiters, in upper
                                // case, as the expected form.
                                error = validator.errorDatePattern.format(
                                    validator.dateInputFormat.patternWithDelimiters.uppercase()
                                )
                            } else {
                                val yearRange = validator.yearRange
                                // A parsed date outside the validator's year range gets a message
                                // naming the first and last allowed years; a date inside leaves
                                // error empty.
                                if (!yearRange.contains(date.year)) {
                                    error = validator.errorDateOutOfYearRange.format(
                                        yearRange.first.toLocalString(),
                                        yearRange.last.toLocalString()
                                    )
                                }
                            }
                            errorText.value = error
                            // A selection is reported only when no error was set; otherwise the
                            // callback gets null, which clears any earlier selection.
                            onDateSelectionChange(
                                if (errorText.value.isEmpty() && date != null) date.utcTimeMillis else null
                            )
                            // Returning here skips the clearing below, which only empty or
                            // too-short input reaches.
                            return
                        }
                    }
                    errorText.value = ""
                    onDateSelectionChange(null)
                }
            }

            // Accessibility actions of the bottom sheet
            else -> {
                val receiver = p1 as SemanticsPropertyReceiver
                val onDismiss = captureState as () -> Unit
                // Dismiss is always offered; its handler calls the dismiss callback and reports
                // the action as handled.
                receiver.dismiss(label = zoomState as String) {
                    onDismiss()
                    true
                }
                val sheetState = cameraState as SheetState
                val scope = dateInput as CoroutineScope
                // From the partially expanded state only expand is offered; from any other state,
                // collapse is offered only if the sheet has a partially expanded anchor.
                if (sheetState.currentValue == SheetValue.PartiallyExpanded) {
                    receiver.expand(label = lifecycleState as String) {
                        // The handler launches the animation in the given scope and returns true
                        // at once, before the sheet finishes moving.
                        scope.launch { sheetState.expand() }
                        true
                    }
                } else if (sheetState.anchoredDraggableState.anchors.hasAnchorFor(SheetValue.PartiallyExpanded)) {
                    receiver.collapse(label = focusState as String) {
                        scope.launch { sheetState.partialExpand() }
                        true
                    }
                }
            }
        }
    }
}
