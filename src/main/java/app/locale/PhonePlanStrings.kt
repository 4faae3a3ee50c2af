/*
 * Groups a fixed set of non-null text values into one immutable record that the program can pass
 * around as a single unit.
 */
package app.locale

/**
 * Every constructor parameter is required and has no default, so each instance must supply all
 * values. Being a data class, two instances are equal only when every field matches, and copy can
 * replace a few fields while keeping the rest.
 */
data class PhonePlanStrings(
    val planEntry: String,
    val planEntryHint: String,
    val planIntro: String,
    val planSideGroup: String,
    val planSideGroupHint: String,
    val planSideDirect: String,
    val planSideDirectHint: String,
    val planDirectFollows: String,
    val planSeconds: String,
    val planLength: String,
    val planLonger: String,
    val planShorter: String,
    val planAfterEnd: String,
    val planRun: String,
    val planRowSilent: String,
    val planRowDisabled: String,
    val planRowPaid: String,
    val planPaidDenied: String,
    val planThisPhone: String,
    val planNoPlanNote: String,
    val planEmpty: String,
    val planPaidProblem: String,
    val planSave: String,
    val planReset: String,
    val planLocked: String,
    val planDirectUnsupported: String,
    val planSaved: String,
    val planApplying: String,
    val planConflict: String,
    val planCellOn: String,
    val planCellOff: String,
    val planLegendOn: String,
    val planLegendOff: String,
    val planLegendPaid: String,
    val planOpen: String,
    val planDiscardTitle: String,
    val planDiscard: String,
    val planKeepEditing: String,
    val planOffline: String,
)
