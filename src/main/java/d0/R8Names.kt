package d0

import app.calllog.CallLogGroup
import app.calllog.ContactController

/** A click lambda R8 merged; kind 11 (a call log row's transcript icon) opens the row's transcript. */
class g_2(private val target: Any, private val kind: Int, private val arg: Any?) : () -> Unit {
    override fun invoke() = (target as ContactController).selectTranscript(arg as CallLogGroup)
}
