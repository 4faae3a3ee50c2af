/*
 * Binds a preview and a frame-analysis pipeline to lifecycleOwner when run. The provider is taken
 * from providerFuture, a preview is pointed at previewView's surface provider, and an analysis use
 * case is given a FrameAnalyzer that shares this binder's state holders. The analyzer has to be
 * installed before binding, and the bound camera is then published through camera.
 */
package app.auth

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicInteger
import p0.*

internal class CameraBinder(
    private val providerFuture: F.b_2<*>,
    private val executor: ExecutorService,
    private val previewView: O.m_2,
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
    private val lifecycleOwner: LifecycleOwner,
    private val camera: p0.W_2<B.l_2?>,
) : Runnable {
    override fun run() {
        // The future's result is cast to N.d_2, and this cast sits outside the runCatching below,
        // so a wrong type is not caught by it.
        val provider = providerFuture.get() as N.d_2
        val previewBuilder = B.I_2(1)
        val previewConfig = androidx.camera.core.impl.U_2(androidx.camera.core.impl.T_2.c(previewBuilder.w))
        androidx.camera.core.impl.J_2.F(previewConfig)
        val scanPreview = B.k0(previewConfig)
        scanPreview.n = B.k0.t
        scanPreview.D(previewView.surfaceProvider)
        val analysisBuilder = B.I_2(0)
        analysisBuilder.w.m(androidx.camera.core.impl.G_2.w, 0)
        val analysisConfig = androidx.camera.core.impl.G_2(androidx.camera.core.impl.T_2.c(analysisBuilder.w))
        androidx.camera.core.impl.J_2.F(analysisConfig)
        val analysis = B.L_2(analysisConfig)
        val onAnalyze = FrameAnalyzer(
            enabledState,
            sceneMetric,
            scanner,
            tracker,
            lastDetectionAt,
            overlay,
            logTagState,
            onScanState,
            transformState,
            scanFlashToken
        )
        // Install the analyzer and its executor on the analysis use case
        synchronized(analysis.n) {
            val analyzerHolder = analysis.m
            val wrappedAnalyzer = B.F_2(0, onAnalyze)
            // The analyzer and its executor are written under the holder's own lock, so they are
            // replaced as a pair.
            synchronized(analyzerHolder.n0) {
                analyzerHolder.h = wrappedAnalyzer
                analyzerHolder.M = executor
            }
            // m() runs only while o is still null, which is the first installation on this use
            // case. Setting o afterwards makes later runs skip it.
            if (analysis.o == null) {
                analysis.m()
            }
            analysis.o = onAnalyze
        }
        // Failures from provider.c() or binding are logged, and camera then keeps its previous
        // value.
        runCatching {
            provider.c()
            // Both use cases go in one call; leaving analysis out would mean frames never reach
            // FrameAnalyzer.
            camera.value = provider.a(lifecycleOwner, B.q_2.c, scanPreview, analysis)
        }.onFailure {
            Log.e(logTagState.value, "Camera use case binding failed", it)
        }
    }
}
