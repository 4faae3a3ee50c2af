package options

/** One choice with its [label] (ContourLambda kind 28). */
class Option(val label: String)
