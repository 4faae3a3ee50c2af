/*
 * Handles two inputs by variant: variant 0 takes a typed Char, appends it to the input and sends
 * its DTMF tone; other variants take an AudioRoute and move the current Linphone call's output,
 * and where possible its input, to a device of that route. The route path clears the input first
 * and then stops if there is no core, no current call or no playable device for the route.
 */
package app.call.ui

import androidx.compose.runtime.MutableState
import app.calls.AudioRoute
import app.calls.AudioRouteMapper
import app.calls.LinphoneController
import org.linphone.core.AudioDevice

private class DialpadInputHandler(
  private val callController: CallViewModel,
  private val inputState: MutableState<String?>,
  private val variant: Int,
) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    if (variant == 0) {
      val character = p1 as Char
      // Only the last 24 typed characters are kept
      inputState.value = (inputState.value + character).takeLast(24)
      callController.controller.sendDtmfTone(character)
      return
    }
    val route = p1 as AudioRoute
    inputState.value = null
    val controller = callController.controller
    val linphone = controller.linphone as LinphoneController
    val core = linphone.core ?: return
    val call = core.currentCall ?: return
    val target =
      core.audioDevices
        .filter { AudioRouteMapper.toAudioRoute(it.type) == route }
        .firstOrNull { it.hasCapability(AudioDevice.Capabilities.CapabilityPlay) }
        ?: return
    call.outputAudioDevice = target
    // Only Bluetooth and wired routes pin the microphone to the same route; for any other route
    // the first record-capable device is used.
    val inputRoute =
      when (route) {
        AudioRoute.BLUETOOTH,
        AudioRoute.WIRED,
        -> route
        else -> null
      }
    core.audioDevices
      .firstOrNull {
        it.hasCapability(AudioDevice.Capabilities.CapabilityRecord) &&
          (inputRoute == null || AudioRouteMapper.toAudioRoute(it.type) == inputRoute)
      }?.let { call.inputAudioDevice = it }
    linphone.updateCurrentCall()
  }
}
