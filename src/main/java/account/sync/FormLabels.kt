/*
 * Gives each form hint, heading and icon button of the account screens a constant whose composable
 * invoke emits one Text, Icon or TopAppBar. The icons carry a Russian content description for
 * accessibility, and SipAccountsHeader builds its app bar with ScreenContents.content as the
 * title.
 */
package account.sync

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import app.dialer.ui.BackIcon
import app.dialer.ui.DeleteIcon
import app.dialer.ui.EditIcon
import app.dialer.ui.SaveIcon
import app.dialer.ui.ScanQrIcon
import app.dialer.ui.getAddIcon
import n0.E0_2

// --- Подписи полей, заголовки и иконки кнопок формы. ---

enum class FormLabels {
    NumberLineHint {
        @Composable
        override fun invoke() {
            // The hint gives two example forms: a bare number such as 101, or a full sip address.
            Text("Номер / линия (напр. 101 или sip:101@dom)")
        }
    },
    KeyNameHint {
        @Composable
        override fun invoke() {
            Text("Название клавиши (напр. «Приёмная»)")
        }
    },
    VerificationFailedText {
        @Composable
        override fun invoke() {
            Text("Проверка не пройдена")
        }
    },
    BackButton {
        @Composable
        override fun invoke() {
            // The contentDescription is what accessibility services read for this icon-only
            // button.
            Icon(imageVector = BackIcon(), contentDescription = "Назад")
        }
    },
    SaveLabel {
        @Composable
        override fun invoke() {
            Icon(imageVector = SaveIcon(), contentDescription = "Сохранить")
        }
    },
    RenameButton {
        @Composable
        override fun invoke() {
            Icon(
                imageVector = EditIcon(),
                contentDescription = "Изменить",
                tint = E0_2.a.current.primary,
            )
        }
    },
    DeleteButton {
        @Composable
        override fun invoke() {
            Icon(imageVector = DeleteIcon(), contentDescription = "Удалить")
        }
    },
    AccountByQrTokenText {
        @Composable
        override fun invoke() {
            Text("Учётка по QR или токену")
        }
    },
    BackFromSetupButton {
        @Composable
        override fun invoke() {
            // Draws the same icon and description as BackButton; only the constant differs.
            Icon(imageVector = BackIcon(), contentDescription = "Назад")
        }
    },
    TokenJsonSipHint {
        @Composable
        override fun invoke() {
            Text("Токен / JSON / sip-адрес")
        }
    },
    NotReceivedText {
        @Composable
        override fun invoke() {
            Text("Не получилось")
        }
    },
    SipAccountsTitle {
        @Composable
        override fun invoke() {
            Text("SIP-учётные записи")
        }
    },
    SipAccountsHeader {
        @Composable
        override fun invoke() {
            // The title slot takes ScreenContents.content directly as its composable.
            TopAppBar(title = ScreenContents.content)
        }
    },
    AddByQrOrTokenButton {
        @Composable
        override fun invoke() {
            Icon(
                imageVector = ScanQrIcon(),
                contentDescription = "Добавить по QR или токену",
            )
        }
    },
    AddButton {
        @Composable
        override fun invoke() {
            Icon(imageVector = getAddIcon(), contentDescription = "Добавить")
        }
    },
    DeleteFallbackButton {
        @Composable
        override fun invoke() {
            // Identical to DeleteButton in icon and description.
            Icon(imageVector = DeleteIcon(), contentDescription = "Удалить")
        }
    },
    ;

    /**
     * Takes no scope, so a constant can be called from any composable, as in SaveLabel().
     */
    @Composable
    abstract operator fun invoke()
}
