/*
 * Acts as a one-argument callback that applies the stored text in a way chosen by kind. Kinds 0, 1
 * and 15 to 25 write the text into a SemanticsScope and return Unit. Kinds 2 to 14 return a copy
 * of a NarratorSettings with one field replaced. Kind 26 queues telemetry work, and any kind above
 * 28 or below 0 puts the text into a JSON builder. Kinds 27 and 28 take a MatchResult found in
 * text and return either the matched text or a placeholder for it.
 */
package ui.platform

import app.dialer.ui.CognitoJsonUtil
import app.json.JsonObjectBuilder
import app.settings.NarratorSettings
import app.telemetry.PiiRedactor
import app.telemetry.TelemetryEventData
import app.telemetry.TelemetrySnapshot
import app.data.DeferredSend
import app.sip.*
import ui.semantics.SemanticsKeys
import ui.semantics.SemanticsProps
import ui.semantics.SemanticsScope
import ui.text.TextValue
import kotlin.jvm.internal.Lambda

class SemanticsUpdate constructor(
    val text: String,
    val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        // Branches that only change their argument return this Unit, so the result type depends on
        // kind.
        val result = Unit

        return when (kind) {
            0 -> {
                val scope = o as SemanticsScope
                val key = SemanticsKeys.editableText
                key.set(scope, text)
                result
            }
            1 -> {
                val scope = o as SemanticsScope
                SemanticsProps.setText(scope, text)
                result
            }
            2 -> {
                val section = o as NarratorSettings
                // The argument is not modified, so the caller has to use the returned copy.
                section.copy(
                    captionsEnabled = text
                )
            }
            3 -> {
                val section = o as NarratorSettings
                section.copy(
                    label = text
                )
            }
            4 -> {
                val section = o as NarratorSettings
                section.copy(
                    subtitle = text
                )
            }
            5 -> {
                val section = o as NarratorSettings
                section.copy(
                    bucketName = text
                )
            }
            6 -> {
                val section = o as NarratorSettings
                section.copy(
                    textureSize = text
                )
            }
            7 -> {
                val section = o as NarratorSettings
                section.copy(
                    sprintEnabled = text
                )
            }
            8 -> {
                val section = o as NarratorSettings
                section.copy(
                    wearableDataEnabled = text
                )
            }
            9 -> {
                val section = o as NarratorSettings
                section.copy(
                    installerPackageName = text
                )
            }
            10 -> {
                val section = o as NarratorSettings
                section.copy(
                    maxDecoherentKeys = text
                )
            }
            11 -> {
                val section = o as NarratorSettings
                section.copy(
                    uniqueVisitors = text
                )
            }
            12 -> {
                val section = o as NarratorSettings
                section.copy(
                    samplingRate = text
                )
            }
            13 -> {
                // The text is split on commas, trimmed, and blank entries are dropped, so " a, ,b"
                // gives ["a", "b"]; an empty text gives an empty list.
                val section = o as NarratorSettings
                section.copy(
                    visitorsInEurope = text.split(",")
                        .map { it.trim() }
                        .filter { it.length > 0 })
            }
            14 -> {
                val section = o as NarratorSettings
                section.copy(
                    configVersion = text
                )
            }
            15 -> {
                val scope = o as SemanticsScope
                SemanticsProps.setText(scope, text)
                result
            }
            16 -> {
                val scope = o as SemanticsScope
                val key = SemanticsKeys.contentDescription
                key.set(scope, text)
                result
            }
            17 -> {
                val scope = o as SemanticsScope
                SemanticsProps.setText(scope, text)
                result
            }
            18 -> {
                val scope = o as SemanticsScope
                // Kinds 18 and 21 both set selection 0 before setting the text.
                SemanticsProps.setSelection(scope, 0)
                SemanticsProps.setText(scope, text)
                result
            }
            19 -> {
                val scope = o as SemanticsScope
                val key = SemanticsKeys.contentDescription
                key.set(scope, text)
                result
            }
            20 -> {
                val scope = o as SemanticsScope
                // Kinds 20 and 22 are identical: each wraps the text in a TextValue and then sets
                // role 0.
                SemanticsProps.setTextValue(
                    scope,
                    TextValue(
                        text
                    )
                )
                SemanticsProps.setRole(scope, 0)
                result
            }
            21 -> {
                val scope = o as SemanticsScope
                SemanticsProps.setSelection(scope, 0)
                SemanticsProps.setText(scope, text)
                result
            }
            22 -> {
                val scope = o as SemanticsScope
                SemanticsProps.setTextValue(
                    scope,
                    TextValue(
                        text
                    )
                )
                SemanticsProps.setRole(scope, 0)
                result
            }
            23 -> {
                val scope = o as SemanticsScope
                SemanticsProps.setText(scope, text)
                SemanticsProps.setRole(scope, 5)
                result
            }
            24 -> {
                val scope = o as SemanticsScope
                val key = SemanticsKeys.contentDescription
                key.set(scope, text)
                result
            }
            25 -> {
                val scope = o as SemanticsScope
                scope.set(SemanticsKeys.testTag, text)
                result
            }
            26 -> {
                val telemetrySnapshot = o as TelemetrySnapshot
                // The send runs on the telemetry executor rather than the calling thread, so
                // invoke returns before it happens.
                TelemetryEventData.executor().execute(
                    DeferredSend(telemetrySnapshot, 28, text)
                )
                result
            }
            27 -> {
                val matchResult = o as MatchResult
                // For a match covering indices 5..20, afterIndex is 21, the first character after
                // the match.
                val afterIndex = matchResult.range.last + 1
                // A digit right after the match means the number continues; leave it as is
                if (afterIndex < text.length &&
                    text[afterIndex].toInt() in 48..57) {
                    matchResult.value
                } else {
                    // Separators are dropped before checking, so "4111 1111 1111 1111" yields 16
                    // digits; only lengths 13 to 19 are tested, and any other length is left as
                    // is.
                    val digits = matchResult.value
                        .filter { it.toInt() in 48..57 }
                    var isCard = false
                    if (digits.length in 13..19 && digits.length != 0) {
                        // Luhn checksum, doubling every second digit from the right
                        var sum = 0
                        var doubleDigit = false
                        var allDigits = true
                        for (index in digits.length - 1 downTo 0) {
                            var digit = digits[index].toInt() - 48
                            if (digit < 0 || digit > 9) {
                                allDigits = false
                                break
                            }
                            if (doubleDigit) {
                                // For 4111111111111111, the doubled positions from the right give
                                // 2 seven times plus 8 for the leading 4, which is 22. Adding the
                                // eight undoubled ones gives 30, a multiple of 10, so it counts as
                                // a card. A doubled 7 gives 14, and subtracting 9 leaves 5.
                                digit *= 2
                                if (digit > 9) {
                                    digit -= 9
                                }
                            }
                            sum += digit
                            doubleDigit = !doubleDigit
                        }
                        isCard = allDigits && sum % 10 == 0
                    }
                    // If the check fails, the original match is returned unchanged, separators
                    // included.
                    if (isCard) "[card]" else matchResult.value
                }
            }
            28 -> {
                val matchResult = o as MatchResult
                // Text up to 24 characters around the match decides whether it is a phone number
                val before = text.substring(maxOf(0, matchResult.range.first - 24),
                    matchResult.range.first)
                // The context covers at most 24 characters on each side and leaves out the match
                // itself. For a match at 30..39, it is text[6, 30) plus text[40, 64), clipped to
                // the text's length.
                val ctx = before +
                    text.substring(matchResult.range.last + 1,
                        minOf(text.length, matchResult.range.last + 25))
                // If phoneKeyPattern finds anything in that context, the match is replaced;
                // otherwise it is kept.
                if (PiiRedactor.phoneKeyPattern.containsMatchIn(ctx)) "[phone]" else matchResult.value
            }
            else -> {
                val jsonObjectBuilder = o as JsonObjectBuilder
                CognitoJsonUtil.put(jsonObjectBuilder, "USERNAME", text)
                result
            }
        }
    }
}
