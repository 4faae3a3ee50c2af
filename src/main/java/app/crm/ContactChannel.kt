package app.crm

import kotlinx.serialization.Serializable

/// An extra contact channel: its type, its value and an optional label.
@Serializable
data class ContactChannel(
    val type: String,
    val value: String,
    val label: String? = null
)
