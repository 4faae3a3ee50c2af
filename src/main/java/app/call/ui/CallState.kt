package app.call.ui

import app.account.RecordSession

/** The call screen's state as its recording line reads it: the call's recording. */
class CallState(val recording: RecordSession)

/** [seconds] as minutes and seconds, "1:05". */
fun formatElapsed(seconds: Int): String = "%d:%02d".format(seconds / 60, seconds % 60)
