package namespace.model

/** The base of the model's error values, such as [ErrorDetail]. */
abstract class ErrorBase
