/*
 * Turns a picked place into a new contact with status "LEAD" and saves it through the repository.
 * When the save returns a contact, that contact's id goes to onSaved.
 */
package app.map

import app.crm.Contact
import app.crm.PlaceResult
import app.lookup.BrandLookupRepository
import kotlinx.coroutines.CoroutineScope

class SaveLeadCoroutine(
    val viewModel: BrandLookupRepository,
    val point: PlaceResult,
    val onSaved: ItemClickHandler,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val place = point
        val name = place.name
        val address = place.address
        // A blank address is stored as missing.
        val storedAddress = if (address.isBlank()) null else address
        val latitude = place.lat
        val longitude = place.lng
        // The contact takes its name and coordinates directly from the place.
        val contact = Contact(
            name = name,
            address = storedAddress,
            latitude = latitude,
            longitude = longitude,
            status = "LEAD",
        )
        val saved = viewModel.saveLead(contact)
        // A null result ends the block quietly, and onSaved is not called.
        if (saved != null) {
            onSaved.invoke(saved.id)
        }
    }
}
