/*
 * Exposes the call screen's state as flows and forwards call and audio actions to the VoipManager
 * behind controller.getLinphone(). The init block builds every flow once from SipCore's settings
 * store, settings repository and contact repository. Four derived flows are built with
 * viewModelScope and share the same y9.Y_2.a(2, 5000L) argument. The call and audio methods fetch
 * the core on each call and quietly return, return false or return an empty list when it is null.
 */
package app.call.ui

import android.content.Context
import android.view.TextureView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calls.AudioRoute
import app.calls.CallController
import app.calls.TransportMapper
import app.calls.VoipManager
import app.flows.CallContactCombiner
import app.lifecycle.SipCore
import app.settings.CallTheme
import app.settings.ContactRepository
import app.settings.SettingsLambda
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import org.linphone.core.AudioDevice
import org.linphone.core.Call
import org.linphone.mediastream.video.capture.CaptureTextureView

class CallViewModel : ViewModel() {
    /**
     * Holds SipCore.settingsStore; each action reaches the VoipManager through its getLinphone(),
     * cast every time.
     */
    val controller: CallController

    val contactRepository: ContactRepository

    val controllerStateFlow: StateFlow<*>

    val controllerSourceFlow: StateFlow<*>

    val callFlow: StateFlow<*>

    val statusFlow: StateFlow<*>

    val volumeFlow: StateFlow<MeterState>

    val themeFlow: StateFlow<CallDirection>

    val eventFlow: StateFlow<*>

    init {
        val controller = SipCore.settingsStore
        val settingsRepository = SipCore.settingsRepository
        val contactRepository = SipCore.contactRepository
        this.controller = controller
        this.contactRepository = contactRepository
        this.controllerStateFlow = this.controller.getStateView()
        this.controllerSourceFlow = this.controller.getCallTranscriber().getState()
        // Index 4 picks SettingsLambda's branch over the state view; distinctUntilChanged drops
        // consecutive equal values before they are combined with contacts.
        val localFlow = SettingsLambda(
            this.controller.getStateView(),
            4,
        ).distinctUntilChanged()
        val combinedFlow = y9.K_2(
            localFlow,
            this.contactRepository.contactsFlow(),
            CallContactCombiner(3, null),
        )
        // LookupCoroutine receives this view model; the last argument is null here and in
        // statusFlow, whereas volumeFlow and themeFlow pass non-null defaults of their declared
        // types.
        this.callFlow = y9.n_2.q(
            z9.q_2(
                E3.e_2(
                    LookupCoroutine(
                        this,
                        null,
                    ),
                    null,
                    1,
                ),
                combinedFlow,
                EmptyCoroutineContext,
                -2,
                BufferOverflow.SUSPEND,
            ),
            viewModelScope,
            y9.Y_2.a(2, 5000L),
            null,
        )
        // Uses SettingsLambda index 5 on the same state view, without distinctUntilChanged.
        this.statusFlow = y9.n_2.q(
            SettingsLambda(
                this.controller.getStateView(),
                5,
            ),
            viewModelScope,
            y9.Y_2.a(2, 5000L),
            null,
        )
        // Values come from CallStatsPollCoroutine given this view model, with MeterState(0.0f,
        // null, null, 15) passed as the default.
        this.volumeFlow = y9.n_2.q(
            y9.k_2(
                2,
                CallStatsPollCoroutine(
                    this,
                    null,
                ),
            ),
            viewModelScope,
            y9.Y_2.a(2, 5000L),
            MeterState(0.0f, null, null, 15),
        )
        // Reads the settings repository rather than the controller; the default is
        // CallTheme.SYSTEM with flags true, true, false.
        this.themeFlow = y9.n_2.q(
            SettingsLambda(
                settingsRepository.settingsFlow,
                6,
            ),
            viewModelScope,
            y9.Y_2.a(2, 5000L),
            CallDirection(CallTheme.SYSTEM, true, true, false),
        )
        this.eventFlow = this.controller.getRecordingStateView()
    }

    /**
     * Transfers the first other call in Paused, Pausing or PausedByRemote state to the current
     * call; with no core, no current call or no such held call it does nothing. Example: current
     * call B and calls [B, A paused, C paused] gives A.transferToAnother(B).
     */
    fun transferCall() {
        val voipManager = this.controller.getLinphone() as VoipManager
        val core = voipManager.getCore()
        if (core != null) {
            val call = core.currentCall
            if (call != null) {
                var call2: Call? = null
                val calls = core.calls
                val length = calls.size
                var i = 0
                while (true) {
                    if (i >= length) {
                        break
                    }
                    val call3 = calls[i]
                    if (call3 != call && (
                            call3.state == Call.State.Paused || call3.state == Call.State.Pausing || call3.state == Call.State.PausedByRemote
                        )
                    ) {
                        call2 = call3
                        break
                    }
                    i++
                }
                if (call2 == null) {
                    return
                }
                call2.transferToAnother(call)
                call2.remoteAddress.asStringUriOnly()
                call.remoteAddress.asStringUriOnly()
                l8.a_2.r(arrayOf<Any>())
            }
        }
    }

    /**
     * Returns true only when placeCall yields a call. An accountId of 0 is sent as null, so
     * accountId 7 gives placeCall(trimmed target, 7, false), while 0 gives placeCall(trimmed
     * target, null, false).
     */
    fun startCall(
        target: String,
        name: String,
    ): Boolean {
        val voipManager = this.controller.getLinphone() as VoipManager
        val core = voipManager.getCore()
        // Only while a call is active; the new call uses that call's account when it has one.
        val startedCall = core?.currentCall?.let { currentCall ->
            val accountId = voipManager.getCallInfo(currentCall).accountId
            voipManager.placeCall(
                target.trim(),
                if (accountId != 0L) accountId else null,
                false,
            )
        }
        if (startedCall == null) {
            return false
        }
        // Only a successfully placed call is registered, so failed attempts leave the telecom
        // bridge untouched.
        this.controller.getTelecomBridge().register(startedCall)
        return true
    }

    // Switches output to the speaker when it is not active, otherwise to the earpiece.
    fun setSpeakerEnabled(speakerActive: Boolean) {
        // Passing true searches for the earpiece; the first device of the wanted type in
        // core.audioDevices wins.
        val useSpeaker = !speakerActive
        val voipManager = this.controller.getLinphone() as VoipManager
        val core = voipManager.getCore()
        if (core != null) {
            val audioDevices = core.audioDevices
            val length = audioDevices.size
            var device: AudioDevice? = null
            var i = 0
            while (true) {
                if (i >= length) {
                    break
                }
                val element = audioDevices[i]
                val matches = if (useSpeaker) {
                    element.type == AudioDevice.Type.Speaker
                } else {
                    element.type == AudioDevice.Type.Earpiece
                }
                if (matches) {
                    device = element
                    break
                }
                i++
            }
            // With no matching device or no current call the output stays as is, but
            // refreshAudioState still runs.
            if (device != null) {
                core.currentCall?.setOutputAudioDevice(device)
            }
            voipManager.refreshAudioState()
        }
    }

    fun createVideoView(
        context: Context,
        withCapture: Boolean,
    ): TextureView {
        return if (withCapture) CaptureTextureView(context) else TextureView(context)
    }

    /**
     * Accepts the current call as is, without checking its state, or else the first call in
     * IncomingReceived state; nothing happens when neither exists.
     */
    fun acceptIncomingCall() {
        val voipManager = this.controller.getLinphone() as VoipManager
        val core = voipManager.getCore()
        if (core != null) {
            var call = core.currentCall
            if (call == null) {
                val calls = core.calls
                val length = calls.size
                var call2: Call? = null
                var i = 0
                while (true) {
                    if (i >= length) {
                        call = call2
                        break
                    }
                    val element = calls[i]
                    if (element.state == Call.State.IncomingReceived) {
                        call = element
                        break
                    }
                    i++
                }
            }
            if (call != null) {
                voipManager.acceptCall(
                    core,
                    call,
                )
            }
        }
    }

    /**
     * Keeps devices able to play, maps each type with TransportMapper.toAudioRoute and drops types
     * mapping to null.
     */
    fun listPlaybackDevices(): List<AudioRoute> {
        val core = (this.controller.getLinphone() as VoipManager).getCore()
        if (core == null) {
            return emptyList()
        }
        val audioDevices = core.audioDevices
        val arrayList = ArrayList<AudioDevice>()
        for (element in audioDevices) {
            if (element.hasCapability(
                    AudioDevice.Capabilities.CapabilityPlay,
                )
            ) {
                arrayList.add(element)
            }
        }
        val mappedTransport = ArrayList<AudioRoute>()
        val iterator = arrayList.iterator()
        while (true) {
            if (!iterator.hasNext()) {
                break
            }
            TransportMapper.toAudioRoute(
                iterator.next().type,
            )?.let { audioRoute ->
                mappedTransport.add(audioRoute)
            }
        }
        // distinct keeps first-seen order, so two devices mapping to the same route yield it once.
        return mappedTransport.distinct()
    }
}
