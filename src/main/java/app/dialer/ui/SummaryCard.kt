package app.dialer.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.crm.FlyerDesign
import app.crm2.UiStrings

/** The card screens app.map.ComposableWrapper calls as members. */
object ContactScreens {
    /** The flyer's contact lines under the designer's labels; blank ones are left out. */
    @Composable
    fun showSummaryCard(strings: UiStrings, design: FlyerDesign) {
        val labels = strings.flyerDesign
        Column(Modifier.padding(16.dp)) {
            if (design.contactName.isNotBlank()) Text(design.contactName, style = MaterialTheme.typography.titleMedium)
            for ((label, value) in listOf(labels.phone to design.phone, labels.email to design.email, labels.website to design.website)) {
                if (value.isNotBlank()) Text("$label: $value")
            }
        }
    }
}
