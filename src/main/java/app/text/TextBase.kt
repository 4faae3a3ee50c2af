package app.text

/** The base of the app's text values, such as [TextInput]. */
abstract class TextBase
