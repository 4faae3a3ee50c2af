package pushserial

import app.push.LongPressTask
import kotlinx.serialization.KSerializer

/** The serializer of the push registration record (com.lanmevia.auth.push.Registered), which its companion hands out. */
object RegisteredSerializer : KSerializer<LongPressTask> by LongPressTask.generatedSerializer()
