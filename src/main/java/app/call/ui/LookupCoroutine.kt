package app.call.ui

/** Looks up the contact name for [number]; `null` when there is no number or no contact. */
suspend fun lookupContactName(viewModel: CallViewModel, number: String?): String? {
    // A null number skips the repository lookup.
    if (number == null) return null
    val contact = viewModel.contactRepository.findByNumber(number)
    return contact?.name
}
