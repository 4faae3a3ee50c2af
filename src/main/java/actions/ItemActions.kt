package actions

/** The row actions a list row hands its callbacks to; ContourLambda kind 5 only passes it on (its members are called nowhere). */
interface ItemActions
