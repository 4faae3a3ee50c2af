package account.sync

import T.*
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.togetherWith
import androidx.compose.material3.DisplayMode
import app.model.Account
import app.sip.*
import app.dialer.ui.Z5_2
import kotlin.jvm.internal.Lambda
import n0.F0_2
import n0.H1_2
import n0.a
import n0.a0_2
import p1.i_2

/**
 * One-argument lambda shared by several call sites; [mode] picks the behaviour:
 * 0..3 copy an [Account] with [value] in one of its fields, 4 and 5 ignore the argument
 * and return [value], any other mode builds the content transform for a change of the target state.
 */
class SettingsUpdateLambda(
    @JvmField val value: Int,
    @JvmField val mode: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Modes 0..3 cast the argument to Account and throw ClassCastException for anything else, so
     * each caller must pair the mode with the matching input type.
     */
    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> (p1 as Account).copy(flag = value)
        1 -> (p1 as Account).copy(mode = value)
        2 -> (p1 as Account).copy(level = value)
        3 -> (p1 as Account).copy(selection = value)
        // Modes 4 and 5 are the constant lambdas nested inside the transforms built below. Any
        // mode above 5, not just one value, reaches the transform branch.
        4 -> value
        5 -> value
        else -> {
            val transform: ContentTransform
            // the enter/exit pair depends on whether the target state equals 1
            if (H1_2.a(((p1 as AnimatedContentTransitionScope<*>).targetState as DisplayMode).a, 1)) {
                transform = T.E_2.g(U.d_2.q(400.0f, 1, i_2(Z5_2.a(1, 1))), a0_2.Y)
                    .plus(T.E_2.c(U.d_2.r(100, 100, null, 4), 0.0f, 2))
                    .togetherWith(T.E_2.d(U.d_2.r(100, 0, null, 6), 2).plus(T.E_2.h(SettingsUpdateLambda(value, 4))))
            } else {
                transform = T.E_2.g(U.d_2.r(0, 50, null, 5), SettingsUpdateLambda(value, 5))
                    .plus(T.E_2.c(U.d_2.r(100, 100, null, 4), 0.0f, 2))
                    .togetherWith(T.E_2.h(a0_2.Z).plus(T.E_2.d(U.d_2.r(100, 0, null, 6), 2)))
            }
            // Assigned after both branches, so either enter/exit pair gets the same d setting.
            transform.d = SizeTransform(true, F0_2.o0_3)
            transform
        }
    }
}
