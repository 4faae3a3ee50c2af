/*
 * Supplies the inner content of a button as a Compose row lambda, showing a spinner while the
 * shared loading flag is set and otherwise a text label chosen by variant.
 */
package app.map

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.crm2.FlyerDesignStrings

/** Content of the outlined button (variant 0) and the filled button (any other variant). */
internal class ButtonContent(
    private val flyer: FlyerDesignStrings,
    private val isLoading: MutableState<Boolean>,
    private val variant: Int,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // The loading state is read during composition, so flipping it elsewhere recomposes the
        // button between spinner and label.
        if (isLoading.value) {
            // Variant 0 gets a 16.dp spinner and every other variant 18.dp, with the same 2.dp
            // stroke.
            CircularProgressIndicator(
                modifier = Modifier.size(if (variant == 0) 16.dp else 18.dp),
                strokeWidth = 2.dp,
            )
        } else {
            Text(
                when (variant) {
                    // Any non-zero variant, for example 1 or 7, falls through to the filled button
                    // text.
                    0 -> flyer.outlineText
                    else -> flyer.buttonText
                },
            )
        }
    }
}
