package app.feature

import android.os.Trace
import java.io.Closeable

/**
 * A named system trace section: [begin] opens it, [close] ends it. [SECTIONS] keeps one per name.
 */
open class TraceSection(val name: String) : Closeable {
    open fun begin() = Trace.beginSection(name)

    override fun close() = Trace.endSection()

    companion object {
        @JvmField
        val SECTIONS = HashMap<String, TraceSection>()
    }
}

/** The section used while tracing is off: begins and ends nothing. */
object NoOpTrace : TraceSection("") {
    override fun begin() {}

    override fun close() {}
}

/** Trace level in force; 0 is off. */
object TraceFlags {
    @JvmField
    var level = 0
}

/** Entry point the traced tasks pass before reading [TraceFlags]. */
object TraceControl {
    @JvmStatic
    fun check() {}
}
