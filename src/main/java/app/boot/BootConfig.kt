package app.boot

import androidx.compose.runtime.MutableState
import app.action.MutableAction

/** The app's configuration at start under the name app.map.ClickHandler gives it (a guess from the name: no code tells more). */
typealias AppConfig = configuration.Config

/** What app.map.ClickHandler's kind 5 hands on: its action, the configuration and the two states, as it got them. */
class BootConfig(
    val action: MutableAction,
    val config: AppConfig,
    val state: MutableState<*>,
    val otherState: MutableState<*>,
)
