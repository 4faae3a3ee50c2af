/*
 * Registers codes through ClientProvider against a CrmServer whose URL is passed through the
 * CrmBaseUrl.PROPERTY system property, set before each test and cleared after it.
 */
package app.clients

import app.crm.CrmBaseUrl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.crm.CrmServer

/** Code registration against the CRM stand-in on loopback. */
@RunWith(RobolectricTestRunner::class)
class ClientProviderTest {
    private val server = CrmServer()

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
    fun codesAreRegisteredUpperCasedAndARefusedOneCountsAsFailed() = runBlocking {
        // "ab2cd" is upper-cased and accepted; "AB2CD" is then the same code and is refused,
        // giving 1 success and 1 failure.
        assertEquals(1 to 1, ClientProvider().execute(listOf("ab2cd", "AB2CD")))
        assertEquals(listOf("AB2CD"), server.registeredCodes)
    }
}
