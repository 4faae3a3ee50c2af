package app.data

import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KFunction

/** A network monitor's listener: the engine's onNetworkChanged, bound to the engine ([owner]). */
typealias VoipOwnerHolder = KFunction<*>

val VoipOwnerHolder.owner: Any? get() = (this as CallableReference).boundReceiver
