/* Stand-in for CameraX (androidx.camera), which no registry here serves: only the members the app calls. */
package androidx.camera.core

import java.util.concurrent.TimeUnit

/** A request to focus and meter on points, cancelled after [autoCancelDurationInMillis] (0: never). */
class FocusMeteringAction private constructor(
    val meteringPoints: List<MeteringPoint>,
    val autoCancelDurationInMillis: Long,
) {
    class Builder(private val point: MeteringPoint) {
        private var autoCancelMillis = 0L

        fun setAutoCancelDuration(duration: Long, unit: TimeUnit): Builder = apply { autoCancelMillis = unit.toMillis(duration) }

        fun build() = FocusMeteringAction(listOf(point), autoCancelMillis)
    }
}
