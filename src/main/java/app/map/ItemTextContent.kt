package app.map

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import p0.invokeComposable

/** A list item's headline (kind 10): the item's text. */
class ItemTextContent(private val text: String, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = invokeComposable(composer) { Text(text) }
}
