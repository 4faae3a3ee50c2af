/*
 * Holds the BLF settings' two fixed button labels as composable lambdas, each showing one Text
 * inside the button's RowScope.
 */
package app.blf.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Button contents of the BLF settings. */
object BlfComposables {
    val addKeyButtonContent: @Composable RowScope.() -> Unit = { Text("\u0414\u043e\u0431\u0430\u0432\u0438\u0442\u044c") }
    val saveButtonContent: @Composable RowScope.() -> Unit = { Text("\u0421\u043e\u0445\u0440\u0430\u043d\u0438\u0442\u044c") }
}
