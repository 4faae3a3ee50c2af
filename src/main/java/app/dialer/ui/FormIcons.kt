package app.dialer.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Save
import androidx.compose.ui.graphics.vector.ImageVector
import widgets.scanIcon

/* The icons of the account forms' buttons (account.sync.FormLabels, ButtonLabels). */

fun BackIcon(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack

fun SaveIcon(): ImageVector = Icons.Filled.Save

fun EditIcon(): ImageVector = Icons.Filled.Edit

fun DeleteIcon(): ImageVector = Icons.Filled.Delete

/** The scan intro's icon. */
fun ScanQrIcon(): ImageVector = scanIcon()

/* The client card's slot icons (app.map.ThemedTextContent): an action's, the add button's (the vector of [getAddIcon]) and the header's. */
val actionIcon: ImageVector get() = Icons.AutoMirrored.Filled.ArrowForward
val addIcon: ImageVector get() = getAddIcon()
val headerIcon: ImageVector get() = Icons.Filled.Info
