package app.push

import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The push registration [PushState.registered] (com.lanmevia.auth.push.Registered); no caller reads its fields. */
@KeepGeneratedSerializer
@Serializable(with = pushserial.RegisteredSerializer::class)
@SerialName("com.lanmevia.auth.push.Registered")
class LongPressTask

typealias LongPressTaskSerializer = pushserial.RegisteredSerializer
