package app.random

import kotlin.random.Random

/** A random source for backoff jitter: Random.Default. */
abstract class JitterSource : Random()

object TimeSources {
    @JvmField
    val DEFAULT: JitterSource = object : JitterSource() {
        override fun nextBits(bitCount: Int) = Random.Default.nextBits(bitCount)
    }

    @JvmField
    val SHARED: Random = Random.Default
}
