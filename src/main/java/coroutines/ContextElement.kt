package coroutines

/** Marks a class as an element that a context holds under its key; the code calls no member of it. */
interface ContextElement
