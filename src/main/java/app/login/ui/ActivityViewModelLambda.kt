/*
 * Returns one of several activity-scoped objects, picked by the variant number fixed at
 * construction: view-model factories, the view-model store, creation extras, a fully-drawn
 * reporter or a back-press dispatcher. Variants 3, 5 and 6 build a new object on each call, so a
 * caller that needs one instance must keep the result.
 */
package app.login.ui

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.FullyDrawnReporter
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.SavedStateViewModelFactory
import d.addObserverForBackInvoker
import d.d_2
import d.reportFullyDrawnExecutor

class ActivityViewModelLambda(
    private val activity: ComponentActivity,
    private val variant: Int,
) : () -> Any {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): Any =
        when (variant) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            2 -> activity.defaultViewModelCreationExtras
            // Built from the application, the activity as saved-state owner and the launching
            // intent's extras, which are null when there is no intent or it carries no extras.
            3 ->
                SavedStateViewModelFactory(
                    activity.application,
                    activity,
                    activity.intent?.extras,
                )

            4 -> activity.reportFullyDrawn()
            // The reporter's callback is a variant-4 instance, so reporting fully drawn calls the
            // activity's reportFullyDrawn. The cast to a Unit-returning function holds at runtime
            // because generic function types are erased.
            5 ->
                FullyDrawnReporter(
                    activity.reportFullyDrawnExecutor,
                    ActivityViewModelLambda(activity, 4) as () -> Unit,
                )

            6 ->
                OnBackPressedDispatcher(d_2(activity, 1)).also { dispatcher ->
                    if (Build.VERSION.SDK_INT >= 33) {
                        // The back invoker observer has to be added on the main thread.
                        if (Looper.myLooper() != Looper.getMainLooper()) {
                            Handler(Looper.getMainLooper()).post {
                                activity.addObserverForBackInvoker(dispatcher)
                            }
                        } else {
                            activity.addObserverForBackInvoker(dispatcher)
                        }
                    }
                }

            7 -> activity.defaultViewModelProviderFactory
            8 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
}
