/*
 * Groups the five Pipeline screen texts into one data value.
 */
package app.crm2

/** Labels for the Pipeline screen. */
data class PipelineLabels(
    val title: String,
    val showTerminal: String,
    val dragHere: String,
    val moveTo: String,
    val errorChangeStatus: String,
) {
    /**
     * Replaces the generated form with the prefix PipelineT, still listing all five fields in
     * order.
     */
    override fun toString(): String =
        "PipelineT(title=$title, showTerminal=$showTerminal, dragHere=$dragHere, moveTo=$moveTo, " +
            "errorChangeStatus=$errorChangeStatus)"
}
