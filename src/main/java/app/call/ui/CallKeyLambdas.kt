package app.call.ui

import androidx.compose.runtime.Composer

/**
 * The bodies CallPreferenceKeys and ExtraCallKeys (keyTwo) pairs with its keys. The keys occur nowhere else and nothing tells what each
 * body draws, so each draws nothing.
 */
class CallPreferenceLambdas private constructor() : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Unit

    companion object {
        @JvmField val keyOneBody = CallPreferenceLambdas()
        @JvmField val keyTwoBody = CallPreferenceLambdas()
        @JvmField val keyThreeBody = CallPreferenceLambdas()
        @JvmField val keyFourBody = CallPreferenceLambdas()
        @JvmField val keyFiveBody = CallPreferenceLambdas()
        @JvmField val keySevenBody = CallPreferenceLambdas()
        @JvmField val extraKeyTwoBody = CallPreferenceLambdas()
    }
}

/**
 * The bodies ExtraCallKeys and CallPreferenceKeys (keySix and the six built but not kept) pairs with its keys. The keys occur nowhere else and nothing tells what each
 * body draws, so each draws nothing.
 */
class ExtraCallLambdas private constructor() : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Unit

    companion object {
        @JvmField val spareBodyOne = ExtraCallLambdas()
        @JvmField val spareBodyTwo = ExtraCallLambdas()
        @JvmField val spareBodyThree = ExtraCallLambdas()
        @JvmField val spareBodyFour = ExtraCallLambdas()
        @JvmField val spareBodyFive = ExtraCallLambdas()
        @JvmField val spareBodySix = ExtraCallLambdas()
        @JvmField val keySixBody = ExtraCallLambdas()
        @JvmField val extraKeyOneBody = ExtraCallLambdas()
        @JvmField val extraKeyThreeBody = ExtraCallLambdas()
        @JvmField val extraKeyFourBody = ExtraCallLambdas()
        @JvmField val extraKeyFiveBody = ExtraCallLambdas()
    }
}
