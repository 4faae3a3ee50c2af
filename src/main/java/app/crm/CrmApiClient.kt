package app.crm

import app.lambda.http.EventHandler
import auth.AuthRepository
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/** High-level CRM API client. */
class CrmApiClient(authRepository: AuthRepository, apiVariant: Int = 0) {
    /**
     * Variants 1 to 3 pick their own base URL; any other value, including the default 0, falls
     * through to the else branch, and every endpoint below is built on the chosen base.
     */
    private val baseUrl = when (apiVariant) {
        1 -> "https://crm-api.example/production/crm/flyers"
        2 -> "https://crm.example"
        3 -> "https://crm-lambda.example"
        else -> "https://crm-api.example/production/crm"
    }
    /**
     * This one EventHandler, built from authRepository, makes every request below, and its json
     * instance does all encoding and decoding.
     */
    private val http = EventHandler(authRepository)

    // --- Flyer / Clients ---

    suspend fun bindFlyer(flyerId: String, clientId: String, clientName: String? = null) {
        // When clientName is null the key is left out rather than sent as JSON null; the response
        // is ignored.
        http.request("POST", "$baseUrl/bind", buildJsonObject {
            put("flyerId", flyerId)
            put("clientId", clientId)
            if (clientName != null) put("clientName", clientName)
        })
    }

    suspend fun getClient(id: String): Contact? = try {
        http.request("GET", "$baseUrl/clients/${urlEncode(id)}")
            ?.let { http.json.decodeFromJsonElement<Contact>(it.jsonObject) }
    } catch (e: ServiceException) {
        // Returns null only when the ServiceException message contains "not found" in any letter
        // case; every other failure is rethrown. A null response from request also gives null.
        if (e.message?.lowercase()?.contains("not found") == true) null else throw e
    }

    suspend fun createClient(contact: Contact): Contact {
        val body = http.normalize(http.json.encodeToJsonElement(contact).jsonObject)
        // A null response throws NullPointerException here instead of producing a Contact.
        return http.request("POST", "$baseUrl/clients", body)!!
            .let { http.json.decodeFromJsonElement(it) }
    }

    suspend fun updateClient(id: String, body: JsonObject): Contact {
        // Sends whatever fields the caller puts in body, so updateStatus can change just status
        // and lastContactAt.
        return http.request("PUT", "$baseUrl/clients/${urlEncode(id)}", http.normalize(body))!!
            .let { http.json.decodeFromJsonElement(it) }
    }

    suspend fun patchClient(contact: Contact): Contact {
        // The id is stripped from the body and carried only in the path.
        val body = http.normalize(JsonObject(http.json.encodeToJsonElement(contact).jsonObject.filterKeys { it != "id" }))
        return http.request("PUT", "$baseUrl/clients/${urlEncode(contact.id)}", body)!!
            .let { http.json.decodeFromJsonElement(it) }
    }

    suspend fun updateStatus(
        clientId: String,
        flyerId: String,
        status: String,
        detail: String,
    ) {
        // One timestamp serves as both the client's lastContactAt and the interaction's createdAt,
        // so the two values match exactly.
        val now = java.time.Instant.now().toString()
        val body = buildJsonObject {
            put("status", status)
            put("lastContactAt", now)
        }
        // The client is updated first; if that call throws, no STATUS_CHANGE interaction is
        // recorded.
        updateClient(clientId, body)
        addInteraction(
            Interaction(
                clientId = clientId,
                type = "STATUS_CHANGE",
                content = detail,
                flyerId = flyerId,
                status = status,
                createdAt = now,
            ),
        )
    }

    suspend fun addInteraction(interaction: Interaction): Interaction {
        // "id" is never sent; a createdAt set by the caller, as in updateStatus, goes along.
        val body = http.normalize(
            JsonObject(
                http.json.encodeToJsonElement(interaction).jsonObject
                    .filterKeys { it != "id" },
            ),
        )
        // The path uses the interaction's own clientId, so an empty clientId still gets encoded
        // into the URL as an empty segment.
        return http.request("POST", "$baseUrl/clients/${urlEncode(interaction.clientId)}/interactions", body)!!
            .let { http.json.decodeFromJsonElement(it) }
    }

    /**
     * Any response body is discarded.
     */
    suspend fun deleteClient(id: String) {
        http.request("DELETE", "$baseUrl/clients/${urlEncode(id)}")
    }

    /**
     * A null response gives an empty list, and so does a response without an "items" array;
     * entries of "items" that are not objects are skipped.
     */
    suspend fun listClients(): List<Contact> =
        (http.request("GET", "$baseUrl/clients") ?: return emptyList()).extractItems()
            .map { http.json.decodeFromJsonElement(it) }

    suspend fun listInteractions(clientId: String): List<Interaction> {
        val results = (http.request("GET", "$baseUrl/clients/${urlEncode(clientId)}/interactions") ?: return emptyList())
            .extractItems()
        // Sorted ascending by createdAt; for ISO-8601 strings such as those updateStatus writes,
        // that is oldest first.
        return results.map { http.json.decodeFromJsonElement<Interaction>(it) }.sortedBy { it.createdAt }
    }

    suspend fun listItems(clientId: String? = null): List<Item> {
        // Without clientId the request goes to baseUrl itself. With clientId "a b" the suffix is
        // "?clientId=a%20b".
        val qp = clientId?.let { "?clientId=${urlEncode(it)}" } ?: ""
        // The list is read from the base URL itself, not from a sub-path.
        return (http.request("GET", "$baseUrl$qp") ?: return emptyList()).extractItems()
            .map { http.json.decodeFromJsonElement(it) }
    }

    // --- Flyers ---

    suspend fun createPrint(lang: String): String =
        (http.request("POST", "$baseUrl/print", buildJsonObject { put("lang", lang) })?.jsonObject
            ?.get("id")
            ?.let { (it as? JsonPrimitive)?.content })
            .orEmpty()

    suspend fun getFlyerDetails(flyerId: String): FlyerDetails {
        // A null response yields details with null meta and two empty lists.
        val body = (http.request("GET", "$baseUrl/${urlEncode(flyerId)}")
            ?: return FlyerDetails(null, emptyList(), emptyList()))
            .jsonObject

        // A missing or non-object "meta" gives null meta rather than an error.
        val meta = (body["meta"] as? JsonObject)
            ?.let { http.json.decodeFromJsonElement<Meta>(it) }

        // The flyer's codes are read from the "codes" array; non-object entries are dropped, and a
        // missing array gives an empty list.
        val devices = (body["codes"] as? JsonArray)
            ?.filterIsInstance<JsonObject>()
            ?.map { http.json.decodeFromJsonElement<FlyerCode>(it) }
            .orEmpty()

        val events = (body["events"] as? JsonArray)
            ?.filterIsInstance<JsonObject>()
            ?.map { http.json.decodeFromJsonElement<CrmEvent>(it) }
            .orEmpty()

        return FlyerDetails(meta, devices, events)
    }

    // --- Profiles ---

    suspend fun getProfile(): Profile =
        http.request("GET", "$baseUrl/profile")!!
            .let { http.json.decodeFromJsonElement(it) }

    suspend fun shareProfile(emails: List<String>): Profile {
        val body = buildJsonObject {
            // The emails are sent in the given order, with duplicates kept; an empty list sends an
            // empty array.
            put("shareWith", JsonArray(emails.map { JsonPrimitive(it) }))
        }
        return http.request("PUT", "$baseUrl/profile", body)!!
            .let { http.json.decodeFromJsonElement(it) }
    }

    // --- Places ---

    suspend fun searchPlaces(lat: Double, lng: Double, radius: Int): List<PlaceResult> {
        // The coordinates use Double.toString, so lat 48.1 becomes "lat=48.1"; the radius is a
        // plain integer.
        val url = "$baseUrl/api/places?lat=$lat&lng=$lng&radius=$radius"
        // Only the request sits inside runCatching: a failed call and an empty result both return
        // an empty list, but decoding errors below still propagate.
        val resp = runCatching { http.request("GET", url) }.getOrNull() ?: return emptyList()
        // A response without a "results" array also gives an empty list.
        return (resp.jsonObject["results"] as? JsonArray ?: return emptyList())
            .filterIsInstance<JsonObject>()
            .map { http.json.decodeFromJsonElement<PlaceResult>(it) }
    }

    /** The map's search: [searchPlaces] within one 256-pixel tile's width at [zoom] (1223 m at 15). */
    suspend fun findNearby(lat: Double, lng: Double, zoom: Int): List<PlaceResult> = searchPlaces(lat, lng, 40_075_016 shr zoom)

    // --- Status ---

    suspend fun postAndCheckOk(key: String, value: String): Boolean {
        // Posts a single-key object, such as {"mode":"on"}, to the bare base URL; any thrown
        // failure leaves resp null, which yields false.
        val resp = runCatching {
            http.request("POST", baseUrl, buildJsonObject { put(key, value) })
        }.getOrNull()
        // Without an "ok" field, any response counts as success.
        val ok = (resp as? JsonObject)?.get("ok") ?: return resp != null
        val okPrimitive = ok.jsonPrimitive
        // Both JSON true and the string "true" count as success; any other value, such as false or
        // 1, returns false.
        return runCatching { okPrimitive.content == "true" }.getOrDefault(false)
    }

    suspend fun listSecrets(): Map<String, String> {
        val resp = runCatching { http.request("GET", baseUrl) }.getOrNull()
        // A failed request or a missing "secrets" array returns an empty map.
        val secrets = resp?.jsonObject?.get("secrets") as? JsonArray ?: return emptyMap()
        return secrets.filterIsInstance<JsonObject>()
            .mapNotNull { js ->
                val f = js["field"]?.jsonPrimitive?.contentOrNull
                val lc = js["lastChanged"]?.jsonPrimitive?.contentOrNull
                // Entries lacking either field, or holding JSON null there, are dropped; if a
                // field name repeats, toMap keeps the last one.
                if (f != null && lc != null) f to lc else null
            }.toMap()
    }

    companion object {
        /**
         * A space is encoded as "%20" rather than '+', so the result is valid in a path segment.
         */
        private fun urlEncode(s: String) = java.net.URLEncoder.encode(s, "UTF-8").replace("+", "%20")

        /**
         * Throws IllegalArgumentException when the element is not a JSON object; a missing or
         * non-array "items" gives an empty list.
         */
        private fun JsonElement.extractItems(): List<JsonObject> =
            (jsonObject["items"] as? JsonArray)?.filterIsInstance<JsonObject>().orEmpty()
    }
}
