package app.service

import com.lanmevia.sip.service.SipForegroundService

class CallController internal constructor(private val service: SipForegroundService) {

    /** Terminates the call with the given id, if it still exists. */
    fun hangUpCall(callId: String) {
        // An unknown or ended call id gives null, so nothing is terminated.
        val call = service.controller.linphone.findCall(callId)
        call?.terminate()
    }

}
