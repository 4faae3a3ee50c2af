package app.text

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.crm2.UiStrings

/** A button's text from the string table; kind 4 is the common "Save". */
class StringsTextLambda(private val strings: UiStrings, private val kind: Int) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(if (kind == 4) strings.common.save else strings.common.cancel)
    }
}
