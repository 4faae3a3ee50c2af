package app.auth

import androidx.compose.runtime.MutableState
import app.barcode.BoxEntry
import app.barcode.BoxRect
import app.barcode.BoxTracker
import app.barcode.Detection
import app.barcode.VisibleBox
import com.google.mlkit.vision.barcode.common.Barcode

/**
 * Tracks barcodes seen by the live scanner.
 * Each entry keeps a "seen" flag that is set once its box has been reported,
 * so a box is marked as new only the first time it shows up.
 * Every newly detected value is logged, counted and passed to onGroupFound once.
 */
class BarcodeTracker(
    private val tracker: BoxTracker,
    private val imageW: Int,
    private val imageH: Int,
    private val lastBarcodeSeenAt: MutableState<Long>,
    private val boxes: MutableState<BoxesResult?>,
    private val TAG: MutableState<String>,
    private val onGroupFound: MutableState<(Any?) -> Any?>,
    private val groupName: MutableState<(String) -> Any?>,
    private val scannedCount: MutableState<Int>,
) : (List<Barcode>?) -> Unit {
    override fun invoke(barcodes: List<Barcode>?) {
        val now = System.currentTimeMillis()
        val expiryMs = 1200L
        val highlightMs = 250L
        val seenNow = mutableListOf<Detection>()

        // A null list throws here.
        for (barcode in barcodes!!) {
            val key = barcode.rawValue
            val box = barcode.boundingBox
            // Detections with a null or blank value, or with no box, are dropped before tracking.
            if (key != null && key.isNotBlank() && box != null) {
                seenNow += Detection(
                    key,
                    BoxRect(box.left.toFloat(), box.top.toFloat(), box.right.toFloat(), box.bottom.toFloat()),
                )
            }
        }

        val activeBoxes = tracker.activeBoxes
        val newlyDetected = mutableListOf<String>()
        for (detection in seenNow) {
            val key = detection.value
            if (key.isBlank()) continue
            val entry = activeBoxes[key]
            val box = detection.box
            // A key not in the map counts as new. An expired key that reappears is counted and
            // reported again.
            if (entry == null) {
                activeBoxes[key] = BoxEntry().apply {
                    time = now
                    this.box = box
                    seen = false
                }
                newlyDetected += key
                continue
            }
            // Known keys only refresh their time and box and are never counted twice.
            entry.time = now
            entry.box = box
        }

        // Expire stale boxes
        val expired = mutableListOf<String>()
        val iterator = activeBoxes.entries.iterator()
        while (iterator.hasNext()) {
            val (key, entry) = iterator.next()
            // With an expiry of 1200 ms, an entry last seen at 1000 is removed once now exceeds
            // 2200.
            if (now - entry.time > expiryMs) {
                expired += key
                iterator.remove()
            }
        }

        // Report recently seen boxes; the flag is set after the first report.
        val active = mutableListOf<VisibleBox>()
        for ((key, entry) in activeBoxes) {
            // Only boxes seen within the last 250 ms are reported. The first report carries seen =
            // false and later ones carry true.
            if (now - entry.time <= highlightMs) {
                active += VisibleBox(key, entry.box, entry.seen)
                entry.seen = true
            }
        }

        // Frames with no valid detection leave the last-seen time unchanged.
        if (seenNow.isNotEmpty()) lastBarcodeSeenAt.value = now

        boxes.value = BoxesResult(active, imageW, imageH)

        // Expired keys are logged only after the new box state is published.
        expired.forEach { l8.a_2.o(arrayOf<Any?>(TAG.value, it)) }
        // Each newly detected value: log, count and pass on once.
        newlyDetected.forEach { tag ->
            l8.a_2.o(arrayOf<Any?>(TAG.value, tag))
            scannedCount.value++
            onGroupFound.value(groupName.value(tag))
        }
    }
}
