package translation

/**
 * The texts of the device language, made by [factory] on first use and then shared by every
 * reader; a later change of language does not reach a value already made.
 */
class Translator<T>(factory: () -> T) : Lazy<T> by lazy(factory)
