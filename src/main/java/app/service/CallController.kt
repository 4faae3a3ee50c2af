package app.service

import com.lanmevia.sip.service.SipForegroundService

class CallController internal constructor(internal val service: SipForegroundService) {

    /** The engine of the service's SIP controller. */
    val linphone get() = service.controller.linphone

    fun declineCall(callId: String) = service.controller.declineCall(callId)

    /** A call Telecom could not take is hung up. */
    fun onCallEnded(callId: String) = hangUpCall(callId)

    /** Terminates the call with the given id, if it still exists. */
    fun hangUpCall(callId: String) {
        // An unknown or ended call id gives null, so nothing is terminated.
        val call = service.controller.linphone.findCall(callId)
        call?.terminate()
    }

}

/** The service's controller under the name the Telecom bridge keeps it by. */
typealias ServiceCallListener = CallController
