package steps

/** The state of a step flow; ContourLambda kind 6 hands it to SubmitStepLambda. */
interface StepState
