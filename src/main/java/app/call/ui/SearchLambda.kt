/*
 * Serves as either a composable or a search step, chosen by index, with receiver and argument cast
 * to match. Case 0 draws option text with an optional check mark. The other cases scan a
 * CharSequence from a start index and return a Pair of the match position and its length, or null
 * when nothing matches.
 */
package app.call.ui

import A9.d_2
import androidx.compose.runtime.Composer
import app.locale.StringBundle
import n0.r5_2

/**
 * Case 0 shows the option text with a check mark when [flag] is set; case 1 finds the next of the
 * [data] chars; otherwise finds the next of the [data] strings, giving (index, match length).
 */
class SearchLambda(
    val index: Int,
    val data: Any?,
    val flag: Boolean,
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, argument: Any?): Any? {
        when (index) {
            0 -> {
                val composer = receiver as Composer
                // This is the same skip test as in ContentLambda: nothing is drawn when skipping
                // is allowed.
                if (((argument as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    r5_2.b(
                        d_2.l((data as StringBundle).optionText, if (flag) " \u2713" else ""), null, 0L, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070,
                    )
                }
                return Unit
            }
            1 -> {
                val sequence = receiver as CharSequence
                val startIndex = (argument as Number).toInt()
                // Here flag is the ignoreCase argument, and each match is one char, so the length
                // is always 1.
                val found = sequence.indexOfAny(data as CharArray, startIndex, flag)
                return if (found < 0) null else Pair(found, 1)
            }
            else -> {
                val sequence = receiver as CharSequence
                val startIndex = (argument as Number).toInt()
                val strings = data as List<String>
                // The direct indexOf is used only for a single case-sensitive string.
                val match: Pair<Int, String>? = if (!flag && strings.size == 1) {
                    val string = strings.single()
                    val found = sequence.indexOf(string, startIndex)
                    if (found < 0) null else Pair(found, string)
                } else {
                    // The range includes sequence.length, so an empty string in the list matches
                    // at the end, and a negative start is clamped to 0.
                    val indices = startIndex.coerceAtLeast(0)..sequence.length
                    var found: Pair<Int, String>? = null
                    if (sequence is String) {
                        for (position in indices) {
                            // The earliest position wins, and at a position the first matching
                            // string in list order wins. For example, ["ab", "a"] on "xab" from 0
                            // gives position 1 with "ab", returned as (1, 2).
                            val matching = strings.firstOrNull {
                                it.regionMatches(0, sequence, position, it.length, flag)
                            }
                            if (matching != null) {
                                found = Pair(position, matching)
                                break
                            }
                        }
                    } else {
                        for (position in indices) {
                            val matching = strings.firstOrNull {
                                it.regionMatches(0, sequence, position, it.length, flag)
                            }
                            if (matching != null) {
                                found = Pair(position, matching)
                                break
                            }
                        }
                    }
                    found
                }
                return match?.let { Pair(it.first, it.second.length) }
            }
        }
    }
}
