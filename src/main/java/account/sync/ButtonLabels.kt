/*
 * Gives each button label a constant whose composable invoke fills a button's content row. Most
 * constants emit one Text, while AddBlfKeyButton and ScanQrButton put an icon with no content
 * description before the text.
 */
package account.sync

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dialer.ui.ScanQrIcon
import app.dialer.ui.getAddIcon

// --- Содержимое кнопок (TextButton, OutlinedButton, Button). ---

enum class ButtonLabels {
    SaveAnywayButton {
        @Composable
        override fun invoke(scope: RowScope) {
            Text("Сохранить всё равно")
        }
    },
    CancelDialogButton {
        @Composable
        override fun invoke(scope: RowScope) {
            Text("Отмена")
        }
    },
    /**
     * Shows the same text as CancelDialogButton; only the constant differs.
     */
    CancelActionButton {
        @Composable
        override fun invoke(scope: RowScope) {
            Text("Отмена")
        }
    },
    AddBlfKeyButton {
        @Composable
        override fun invoke(scope: RowScope) {
            // The 8.dp end padding keeps the icon apart from the text.
            Icon(getAddIcon(), null, Modifier.padding(end = 8.dp))
            Text("Добавить BLF-клавишу")
        }
    },
    SaveButton {
        @Composable
        override fun invoke(scope: RowScope) {
            Text("Сохранить")
        }
    },
    ScanQrButton {
        @Composable
        override fun invoke(scope: RowScope) {
            Icon(ScanQrIcon(), null)
            // The two leading spaces in the string make the gap here, since this icon has no
            // padding.
            Text("  Сканировать QR-код")
        }
    },
    ClearButton {
        @Composable
        override fun invoke(scope: RowScope) {
            Text("Очистить")
        }
    },
    AcknowledgeButton {
        @Composable
        override fun invoke(scope: RowScope) {
            Text("Понятно")
        }
    },
    ;

    /**
     * A caller writes the constant with the button's RowScope inside the content lambda, as in
     * SaveButton(this).
     */
    @Composable
    abstract operator fun invoke(scope: RowScope)
}
