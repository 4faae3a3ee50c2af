package values

/** A value kept under a key. */
interface StoredValue
