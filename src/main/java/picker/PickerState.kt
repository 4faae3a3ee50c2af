package picker

/** The picker list's state; ContourLambda kind 25 only passes it to its rows. */
interface PickerState
