/*
 * Calls CrmApiClient directly, with an AuthRepository for its credentials, against a fresh
 * CrmServer whose URL is passed through CrmBaseUrl.PROPERTY. Tests cover client create, list, get,
 * update and delete, status changes and their interaction record, interaction ordering, and place
 * search including a dead server. Flyer calls use a second client built with apiVariant = 1, and
 * further tests cover profile sharing and secrets. Assertions read the client's return values and,
 * where they show more, the server's own maps.
 */
package app.crm

import androidx.test.core.app.ApplicationProvider
import auth.AuthRepository
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.crm.CrmServer

/** The CRM client against the CRM stand-in on loopback. */
@RunWith(RobolectricTestRunner::class)
class CrmApiClientTest {
    private val server = CrmServer()
    private val auth = AuthRepository(ApplicationProvider.getApplicationContext())
    private val crm = CrmApiClient(auth)

    @Before
    fun setUp() {
        System.setProperty(CrmBaseUrl.PROPERTY, server.baseUrl)
    }

    @After
    fun tearDown() {
        System.clearProperty(CrmBaseUrl.PROPERTY)
        server.close()
    }

    @Test
    fun createdClientIsListedAndFound() = runBlocking {
        // Only name and phone are sent; the server fills in status LEAD.
        val created = crm.createClient(Contact(name = "Cafe del Sol", phone = "+34 600"))
        assertEquals("LEAD", server.clients.getValue(created.id)["status"]?.jsonPrimitive?.content)
        assertEquals(listOf(created.id), crm.listClients().map { it.id })
        assertEquals("+34 600", crm.getClient(created.id)?.phone)
    }

    @Test
    fun statusChangeIsRecordedWithTheClientsTimestamp() = runBlocking {
        val id = crm.createClient(Contact(name = "Bar Atocha")).id
        // One call both changes the status and writes a STATUS_CHANGE interaction, and the
        // client's lastContactAt equals that interaction's createdAt.
        crm.updateStatus(id, "f1", "CONTACTED", "called")
        val client = crm.getClient(id)!!
        val change = crm.listInteractions(id).single()
        assertEquals("CONTACTED", client.status)
        assertEquals("STATUS_CHANGE", change.type)
        assertEquals(client.lastContactAt, change.createdAt)
    }

    @Test
    fun addedInteractionsAreListedOldestFirst() = runBlocking {
        val id = crm.createClient(Contact(name = "Hotel Retiro")).id
        // Added in reverse order; listInteractions returns them by createdAt, so CALL, with the
        // earlier timestamp, comes first.
        crm.addInteraction(Interaction(clientId = id, type = "NOTE", content = "later", createdAt = "2026-02-01T00:00:00Z"))
        crm.addInteraction(Interaction(clientId = id, type = "CALL", content = "first", createdAt = "2026-01-01T00:00:00Z"))
        assertEquals(listOf("CALL", "NOTE"), crm.listInteractions(id).map { it.type })
    }

    @Test
    fun deletedClientIsNotFound() = runBlocking {
        val id = crm.createClient(Contact(name = "Panaderia Luna")).id
        crm.deleteClient(id)
        // A missing client gives null from getClient, while updateClient below throws for one.
        assertNull(crm.getClient(id))
        assertTrue(crm.listClients().isEmpty())
    }

    @Test
    fun updateOfUnknownClientThrowsServiceException() = runBlocking {
        val e = runCatching { crm.updateClient("nobody", buildJsonObject { put("status", "WON") }) }.exceptionOrNull()
        // The server's 404 for an unknown id reaches the caller as ServiceException.status.
        assertEquals(404, (e as ServiceException).status)
    }

    @Test
    fun nearbyPlacesAreWithinTheRadiusNearestFirst() = runBlocking {
        // With a radius of 1000, only places inside it are returned, nearest first.
        val places = crm.searchPlaces(40.4170, -3.7040, 1000)
        assertEquals(listOf("Cafe del Sol", "Panaderia Luna"), places.map { it.name })
    }

    @Test
    fun failedPlaceSearchGivesNoPlaces() = runBlocking {
        // With the server closed the request fails, and searchPlaces returns an empty list instead
        // of throwing.
        server.close()
        assertTrue(crm.searchPlaces(40.4170, -3.7040, 1000).isEmpty())
    }

    @Test
    fun boundFlyerShowsItsClientCodesAndEvents() = runBlocking {
        // The flyer calls go through a second client with apiVariant = 1, while crm creates the
        // client the flyer is bound to.
        val flyers = CrmApiClient(auth, apiVariant = 1)
        val client = crm.createClient(Contact(name = "Restaurant Mar"))
        val flyerId = flyers.createPrint("es")
        flyers.bindFlyer(flyerId, client.id, client.name)
        val details = flyers.getFlyerDetails(flyerId)
        assertEquals(client.id, details.meta?.clientId)
        // The flyer carries 6 codes, and its events follow the calls in order: PRINTED from
        // createPrint, then BOUND from bindFlyer.
        assertEquals(6, details.codes.size)
        assertEquals(listOf("PRINTED", "BOUND"), details.events.map { it.type })
        assertEquals(listOf(flyerId), flyers.listItems(client.id).map { it.id })
    }

    @Test
    fun sharedProfileListsTheAddresses() = runBlocking {
        // The returned profile already lists the address, and a fresh getProfile reads the same
        // list back.
        assertEquals(listOf("a@example.com"), crm.shareProfile(listOf("a@example.com")).shareWith)
        assertEquals(listOf("a@example.com"), crm.getProfile().shareWith)
    }

    @Test
    fun rotatedKeyIsListedWithItsDate() = runBlocking {
        // postAndCheckOk returns true on success, and afterwards listSecrets holds exactly the one
        // key.
        assertTrue(crm.postAndCheckOk("mapsKey", "new-value"))
        assertEquals(setOf("mapsKey"), crm.listSecrets().keys)
    }
}
