package app.dialer.ui

import androidx.compose.runtime.MutableState
import app.crm.BusinessCard

/** The card the editor's fields hold; features are one a line, blank lines dropped. */
fun buildBusinessCard(
    jobTitle: MutableState<String>,
    name: MutableState<String>,
    phone: MutableState<String>,
    email: MutableState<String>,
    address: MutableState<String>,
    website: MutableState<String>,
    features: MutableState<String>,
): BusinessCard = BusinessCard(
    name = name.value.trim(),
    jobTitle = jobTitle.value.trim(),
    phone = phone.value.trim(),
    email = email.value.trim(),
    website = website.value.trim(),
    address = address.value.trim(),
    features = features.value.lines().map { it.trim() }.filter { it.isNotEmpty() },
)
