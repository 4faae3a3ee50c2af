package threading

import java.util.concurrent.ThreadFactory

/** Makes threads named after [id]. */
class NamedThreadFactory(private val id: Int) : ThreadFactory {
    override fun newThread(runnable: Runnable) = Thread(runnable, "thread-$id")
}
