package threading

import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory

/** The thread factory of kind [id]; no code tells its threads' names, so they are the default factory's. */
class NamedThreadFactory(id: Int) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread = Executors.defaultThreadFactory().newThread(runnable)
}
