package app.widgets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.filter.FilterOption
import p0.invokeComposable

/** A filter chip's label (kind 20): the option's id. */
class ChipLabel(private val kind: Int, private val option: FilterOption) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = invokeComposable(composer) { Text(option.id) }
}
