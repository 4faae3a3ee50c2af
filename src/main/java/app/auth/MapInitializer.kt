/*
 * Builds an O.m_2 from the given context, publishes it through mapViewHolder and returns it after
 * registering CameraBindTask on a transformed future. The underlying future is shared through
 * N.d_2.e and is created only while that object's b field is still null. It is then mapped with
 * A2.a_2 on the executor from e7.m0_2. The resulting future receives the task along with every
 * state holder passed in, and the d7.s_2 value for the view's context is passed with it.
 */
package app.auth

import android.content.Context
import androidx.compose.runtime.MutableState
import app.barcode.BoxTracker
import app.dialer.ui.N6_2
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicInteger

/**
 * Creates the preview view and, once the camera provider future completes,
 * runs [CameraBindTask] on the main executor.
 */
class MapInitializer(
    private val mapViewHolder: MutableState<O.m_2?>,
    private val initExecutor: ExecutorService,
    private val viewPager: MutableState<*>,
    private val initScope: AtomicInteger,
    private val mapRef: m8.a_2,
    private val indicatorB: BoxTracker,
    private val indicatorA: MutableState<*>,
    private val policyViewModel: MutableState<*>,
    private val MapLoader: MutableState<*>,
    private val container: MutableState<*>,
    private val addLeftTag: MutableState<*>,
    private val leftTagList: MutableState<*>,
    private val isLoading: androidx.lifecycle.x_2,
    private val mapError: MutableState<*>,
) : (Context) -> O.m_2 {
    override fun invoke(ctx: Context): O.m_2 {
        // The holder is assigned before the task is registered, so it already references this view
        // by the time the task can run.
        val mapView = O.m_2(ctx).also { mapViewHolder.value = it }

        // Shared provider future, created once under the provider's lock.
        val provider = N.d_2.e
        val lock = provider.a
        var future: u1.k_2?
        synchronized(lock) {
            future = provider.b
            if (future == null) {
                val loader = B.w_2(ctx)
                future = N6_2.a(A.f_2(provider, 7, loader))
                provider.b = future
            }
        }
        val setup = B.F_2(8, ctx)
        val executor = e7.m0_2.a()
        val transformed = F.f_2.f(future, A2.a_2(5, setup), executor)
        transformed.a(
            CameraBindTask(
                transformed,
                initExecutor,
                mapView,
                viewPager,
                initScope,
                mapRef,
                indicatorB,
                indicatorA,
                policyViewModel,
                MapLoader,
                container,
                addLeftTag,
                leftTagList,
                isLoading,
                mapError,
            ),
            d7.s_2.b(mapView.context),
        )
        return mapView
    }
}
