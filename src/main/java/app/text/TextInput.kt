/*
 * Wraps a single string as a TextBase; equality, hashing and toString depend on the text alone.
 */
package app.text

class TextInput(
    val text: String,
) : TextBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextInput) return false

        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        return text.hashCode()
    }

    override fun toString(): String {
        return "Text(text=$text)"
    }

}
