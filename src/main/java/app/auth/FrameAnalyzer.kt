/*
 * Handles each camera frame for scanning. Frames are dropped while disabled; otherwise a
 * brightness estimate from the luma plane goes to sceneMetric. Each frame is wrapped as an r8.a_2
 * input, either as a rotated bitmap for format 256 or directly for format 35. Construction stats
 * are reported at most once every 30 s, and the input goes to the scanner. Its result is mapped on
 * the main executor and given to BarcodeResultHandler with rotation-corrected dimensions. Early
 * returns close the image themselves; on the normal path, the image is handed to a callback on the
 * mapped result.
 */
package app.auth

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.SystemClock
import app.dialer.ui.X5_2
import app.feature.K4_2
import app.feature.N4_2
import app.feature.P4_2
import app.feature.a3_2
import app.feature.f3_2
import app.feature.g3_2
import app.feature.l3_2
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import p0.*

internal class FrameAnalyzer(
    private val enabledState: p0.W_2<Boolean>,
    private val sceneMetric: AtomicInteger,
    private val scanner: m8.a_2,
    private val tracker: A5.d_2,
    private val lastDetectionAt: p0.W_2<Long>,
    private val overlay: p0.W_2<Any?>,
    private val logTagState: p0.W_2<String>,
    private val onScanState: p0.W_2<Any?>,
    private val transformState: p0.W_2<Any?>,
    private val scanFlashToken: p0.W_2<Int>,
) : B.G_2 {
    override fun e(image: B.m0_2) {
        if (!enabledState.value) {
            image.close()
            return
        }
        // Without an underlying media image there is nothing to analyse, so the frame is closed
        // and dropped.
        val mediaImage = image.w.image ?: run {
            image.close()
            return
        }
        val planes = image.w.k()
        val yPlane = if (planes.isEmpty()) null else planes[0]
        // Average luma sampled on a 16 px grid, -1 when nothing could be sampled
        val cheaplyEstimatedBrightness = if (yPlane != null) {
            val yBuffer = yPlane.x()
            val rowStride = yPlane.B()
            val pixelStride = yPlane.A()
            val width = image.L
            val height = image.M
            val yRemaining = yBuffer.limit()
            var sum = 0L
            var sampleCount = 0
            // Sampling every 16th row and column keeps the cost low: a 640x480 frame gives 40 x 30
            // = 1200 samples.
            for (y in 0 until height step 16) {
                val rowOffset = y * rowStride
                for (x in 0 until width step 16) {
                    // Row and pixel strides handle padded planes. Indices outside the buffer limit
                    // are skipped rather than read.
                    val yIndex = rowOffset + x * pixelStride
                    if (yIndex in 0 until yRemaining) {
                        // The mask turns a signed byte into 0..255; for example, byte -1 becomes
                        // 255.
                        sum += (yBuffer.get(yIndex).toInt() and 0xFF)
                        sampleCount++
                    }
                }
            }
            // Integer mean: a sum of 150000 over 1200 samples gives 125.
            if (sampleCount == 0) -1 else (sum / sampleCount).toInt()
        } else -1
        sceneMetric.set(cheaplyEstimatedBrightness)
        val rotationDegrees = image.H.b()
        // A rotation of 90 or 270 swaps the axes, so a 640x480 buffer is reported as 480x640.
        val isRotated90Or270 = rotationDegrees == 90 || rotationDegrees == 270
        val correctedWidth = if (isRotated90Or270) image.M else image.L
        val correctedHeight = if (isRotated90Or270) image.L else image.M

        // Build the input image from the camera frame
        val t0 = SystemClock.elapsedRealtime()
        r8.a_2.b(rotationDegrees)
        J6.A_2.a("Only JPEG and YUV_420_888 are supported now", mediaImage.format == 256 || mediaImage.format == 35)
        val mediaPlanes = mediaImage.planes
        val byteCount: Int
        val mlImage: r8.a_2
        if (mediaImage.format == 256) {
            byteCount = mediaImage.planes[0].buffer.limit()
            J6.A_2.a("Only JPEG is supported now", mediaImage.format == 256)
            val jpegPlanes = mediaImage.planes
            if (jpegPlanes == null || jpegPlanes.size != 1) {
                throw IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane")
            }
            val jpegBuffer = jpegPlanes[0].buffer
            // Rewinding makes the copy start at position 0, whatever reads happened earlier.
            jpegBuffer.rewind()
            val remaining = jpegBuffer.remaining()
            val bytes = ByteArray(remaining)
            jpegBuffer.get(bytes)
            val decoded = BitmapFactory.decodeByteArray(bytes, 0, remaining)
            val bitmapWidth = decoded.width
            val bitmapHeight = decoded.height
            // A rotation of 0 still copies the bitmap; other angles are rotated with filtering.
            val rotated: Bitmap = if (rotationDegrees == 0) {
                Bitmap.createBitmap(decoded, 0, 0, bitmapWidth, bitmapHeight)
            } else {
                val matrix = Matrix()
                matrix.postRotate(rotationDegrees.toFloat())
                Bitmap.createBitmap(decoded, 0, 0, bitmapWidth, bitmapHeight, matrix, true)
            }
            mlImage = r8.a_2(rotated)
        } else {
            // Each plane is rewound so that the wrapper reads its buffer from the start.
            for (plane in mediaPlanes) {
                if (plane.buffer != null) {
                    plane.buffer.rewind()
                }
            }
            mlImage = r8.a_2(mediaImage, mediaImage.width, mediaImage.height, rotationDegrees)
            // The byte count is estimated as 3/2 of the first plane: a limit of 1000 gives 1500.
            byteCount = mediaImage.planes[0].buffer.limit() * 3 / 2
        }
        val sourceFormat = mediaImage.format
        val sourceHeight = mediaImage.height
        val sourceWidth = mediaImage.width
        val statsLogger = synchronized(P4_2::class.java) {
            val setProperties = (1 or 2).toByte()
            if (setProperties.toInt() != 3) {
                val missing = StringBuilder()
                if ((setProperties.toInt() and 1) == 0) {
                    missing.append(" enableFirelog")
                }
                if ((setProperties.toInt() and 2) == 0) {
                    missing.append(" firelogEventType")
                }
                throw IllegalStateException("Missing required properties:".plus(missing.toString()))
            }
            val options = K4_2()
            synchronized(P4_2::class.java) {
                if (P4_2.a == null) {
                    // P4_2.a is created on first use under the class lock and then reused for
                    // later frames.
                    P4_2.a = d7.r_2(2)
                }
                P4_2.a.x(options) as N4_2
            }
        }
        val constructionMs = SystemClock.elapsedRealtime() - t0
        val event = l3_2.INPUT_IMAGE_CONSTRUCTION
        val loggedAt = SystemClock.elapsedRealtime()
        val lastLogged = statsLogger.i
        // Construction stats are reported at most once every 30 seconds
        if (lastLogged[event] == null || loggedAt - (lastLogged[event] as Long) > TimeUnit.SECONDS.toMillis(30L)) {
            // The stamp is stored before reporting. For example, frames at 0 s and 10 s produce
            // one report, and the next report needs more than 30 s to pass.
            lastLogged[event] = loggedAt
            val details = J6.d_2()
            // For example, 35 reports YUV_420_888, while 256 matches no branch and reports
            // UNKNOWN_FORMAT.
            details.H = when (sourceFormat) {
                -1 -> a3_2.BITMAP
                35 -> a3_2.YUV_420_888
                842094169 -> a3_2.YV12
                16 -> a3_2.NV16
                17 -> a3_2.NV21
                else -> a3_2.UNKNOWN_FORMAT
            }
            details.y = f3_2.ANDROID_MEDIA_IMAGE
            // Masking with 0x7fffffff clears the sign bit: -1 becomes 2147483647.
            details.M = byteCount and 0x7fffffff
            details.w = sourceHeight and 0x7fffffff
            details.h = sourceWidth and 0x7fffffff
            details.x = constructionMs and 0x7fffffffffffffffL
            details.L = 0x7fffffff and rotationDegrees
            val imageInfo = g3_2(details)
            val eventWrapper = b7.g_2(8, false)
            eventWrapper.x = imageInfo
            val payload = Z7.e_2(eventWrapper)
            val versionTask = statsLogger.e
            // The task's value is used when d() is true; otherwise a value is derived from
            // statsLogger.g.
            val version = if (versionTask.d()) versionTask.c() as String else J6.k_2.c.a(statsLogger.g)
            // The report is posted to k8.k_2.INSTANCE instead of being built further on this
            // thread.
            k8.k_2.INSTANCE.execute(a3.q_2(statsLogger, payload, event, version, 2))
        }

        val detector = scanner as q8.c_2
        // There are three outcomes under the detector lock. A closed detector fails with code 14.
        // A side under 32 fails with code 3, for example 31x640. Otherwise detection is scheduled.
        val detectionResult: k7.k_2 = synchronized(detector) {
            if (detector.h.get()) {
                val closedError = g8.a_2("This detector is already closed!", 14)
                val failed = k7.k_2()
                failed.h(closedError)
                failed
            } else if (mlImage.c >= 32 && mlImage.d >= 32) {
                detector.w.a(detector.y, U5.h_2(detector, mlImage), detector.x.h as X5_2)
            } else {
                val sizeError = g8.a_2("InputImage width and height should be at least 32!", 3)
                val failed = k7.k_2()
                failed.h(sizeError)
                failed
            }
        }
        val imageWidth = mlImage.c
        val imageHeight = mlImage.d
        val continuation = b7.d_2(detector, imageWidth, imageHeight)
        val mainExecutor = k7.i_2.a
        val mappedResult = k7.k_2()
        // mappedResult is filled by the continuation, which is registered on detectionResult and
        // runs on mainExecutor.
        detectionResult.b.t(k7.j(mainExecutor, continuation, mappedResult))
        detectionResult.m()
        // The handler gets the rotation-corrected size rather than the raw buffer size.
        val onResult = BarcodeResultHandler(
            tracker,
            correctedWidth,
            correctedHeight,
            lastDetectionAt,
            overlay,
            logTagState,
            onScanState,
            transformState,
            scanFlashToken
        )
        mappedResult.f(mainExecutor, SuccessListenerAdapter(onResult, 0))
        // The image goes to a callback on mappedResult instead of being closed here.
        mappedResult.a(B.F_2(3, image))
    }
}
