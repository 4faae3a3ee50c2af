/*
 * Supplies a constant true and a fresh single-thread executor on every call.
 */
package app.telemetry

import threading.NamedThreadFactory
import java.util.concurrent.Executors

internal object SupplierFunctions {
    val TRUE_SUPPLIER = { true }
    val EXECUTOR_SUPPLIER =
        { Executors.newSingleThreadExecutor(NamedThreadFactory(1)) }
}
