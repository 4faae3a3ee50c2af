/*
 * Creates a video view for a Context. Index 0 sets it as the core's native video window, index 1
 * as its preview window, and any other index returns S_2(6, viewModel).
 */
package app.call.ui

import android.content.Context
import app.calls.VoipManager
import W0.S_2

class VideoViewFactory(
    val viewModel: CallViewModel,
    val index: Int,
) : (Any?) -> Any {
    override fun invoke(argument: Any?): Any {
        when (index) {
            0 -> {
                val context = argument as Context
                val view = viewModel.createVideoView(context, false)
                val linphone = viewModel.controller.linphone as VoipManager
                // A null core or a failing call still returns the view, only without attaching it.
                runCatching { linphone.core?.setNativeVideoWindowId(view) }
                return view
            }
            1 -> {
                val context = argument as Context
                val view = viewModel.createVideoView(context, true)
                val linphone = viewModel.controller.linphone as VoipManager
                runCatching { linphone.core?.setNativePreviewWindowId(view) }
                return view
            }
            else -> {
                return S_2(6, viewModel)
            }
        }
    }
}
