// Stand-in for the CRM API (not served here): a small HTTP server on loopback holding clients,
// their interactions, printed flyers with codes and events, the user's profile, rotated API keys
// and registered codes in memory, and answering nearby-place searches by distance from the places
// in stubs/crm/places.csv. Point the app at it with the system property
// app.crm.CrmBaseUrl.PROPERTY = [baseUrl]; the app's own paths stay, so a
// leading "/production/crm" and "/flyers" are read as the same API.
package stubs.crm

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.util.UUID
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Every request goes through handle, which reads the body as a JSON object (a blank body counts as
 * an empty one), decodes the query and the path segments, and then calls route while holding a
 * lock on this server. route dispatches on the first path segment and the method to a helper that
 * returns a status and an answer; a null answer is sent with no body. Any exception thrown while
 * parsing or routing becomes a 400 whose message is the exception's text, such as malformed JSON
 * or a missing or non-numeric lat, lng or radius query value. A single-segment GET that matches no
 * named route is looked up as a flyer id, so an unknown word gives "Flyer not found".
 * profileSharedWith and rotatedKeys read under the same lock that route holds.
 */
class CrmServer(private val email: String = "user@example.com") : AutoCloseable {
    /** Clients by id, in creation order. */
    val clients = linkedMapOf<String, JsonObject>()
    val interactions = mutableListOf<JsonObject>()
    /** Flyers by id: "meta", "codes" and "events". */
    val flyers = linkedMapOf<String, JsonObject>()
    /** Codes registered through /codes/create. */
    val registeredCodes = mutableListOf<String>()
    private var profile = buildJsonObject { put("email", email); put("shareWith", JsonArray(emptyList())) }
    private val secrets = linkedMapOf<String, String>()
    /** Who the profile is shared with. */
    val profileSharedWith: List<String> get() = synchronized(this) { (profile["shareWith"] as JsonArray).map { it.jsonPrimitive.content } }
    /** The API keys rotated so far. */
    val rotatedKeys: Set<String> get() = synchronized(this) { secrets.keys.toSet() }
    private val random = java.security.SecureRandom()
    private val places = File("stubs/crm/places.csv").readLines().drop(1).filter { it.isNotBlank() }.map { line ->
        val cells = line.split(',')
        buildJsonObject {
            put("placeId", cells[0]); put("name", cells[1]); put("address", cells[2])
            put("lat", cells[3].toDouble()); put("lng", cells[4].toDouble())
            put("types", JsonArray(cells[5].split(';').map { JsonPrimitive(it) }))
        }
    }

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { exchange -> handle(exchange) }
        server.start()
    }

    override fun close() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val (status, answer) = try {
            val body = if (text.isBlank()) JsonObject(emptyMap()) else Json.parseToJsonElement(text).jsonObject
            val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
                .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            val path = exchange.requestURI.rawPath.removePrefix("/production/crm").removePrefix("/flyers")
                .trim('/').split('/').filter { it.isNotEmpty() }.map { URLDecoder.decode(it, "UTF-8") }
            synchronized(this) { route(exchange.requestMethod, path, query, body) }
        } catch (e: Exception) {
            400 to buildJsonObject { put("message", e.toString()) }
        }
        val bytes = answer?.toString()?.toByteArray(Charsets.UTF_8) ?: ByteArray(0)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(method: String, path: List<String>, query: Map<String, String>, body: JsonObject): Pair<Int, JsonElement?> {
        val first = path.firstOrNull()
        return when {
            first == null && method == "GET" -> 200 to listFlyers(query["clientId"])
            first == null && method == "POST" -> rotateSecret(body)
            first == "clients" -> clientRoute(method, path.drop(1), body)
            first == "profile" && method == "GET" -> 200 to profile
            first == "profile" && method == "PUT" -> {
                profile = JsonObject(profile + ("shareWith" to (body["shareWith"] ?: JsonArray(emptyList()))))
                200 to profile
            }
            first == "print" && method == "POST" -> 200 to print(body["lang"]?.jsonPrimitive?.contentOrNull)
            first == "bind" && method == "POST" -> bind(body)
            first == "api" && path.getOrNull(1) == "places" -> 200 to nearby(query)
            first == "codes" && path.getOrNull(1) == "create" && method == "POST" -> registerCode(body)
            path.size == 1 && method == "GET" -> flyers[first]?.let { 200 to it } ?: notFound("Flyer")
            else -> 404 to buildJsonObject { put("message", "No route $method /${path.joinToString("/")}") }
        }
    }

    private fun notFound(what: String): Pair<Int, JsonElement> = 404 to buildJsonObject { put("message", "$what not found") }

    private fun clientRoute(method: String, rest: List<String>, body: JsonObject): Pair<Int, JsonElement?> {
        val id = rest.firstOrNull()
        if (id == null) {
            return when (method) {
                "GET" -> 200 to items(clients.values)
                "POST" -> {
                    if (body["name"]?.jsonPrimitive?.contentOrNull.isNullOrBlank()) {
                        return 400 to buildJsonObject { put("message", "name is required") }
                    }
                    val newId = UUID.randomUUID().toString()
                    val client = JsonObject(body + ("id" to JsonPrimitive(newId)))
                    clients[newId] = client
                    201 to client
                }
                else -> 405 to null
            }
        }
        val client = clients[id] ?: return notFound("Client")
        return when {
            rest.getOrNull(1) == "interactions" && method == "GET" ->
                200 to items(interactions.filter { it["clientId"]?.jsonPrimitive?.contentOrNull == id })
            rest.getOrNull(1) == "interactions" && method == "POST" -> {
                val interaction = JsonObject(
                    mapOf("createdAt" to JsonPrimitive(Instant.now().toString())) + body +
                        mapOf("id" to JsonPrimitive(UUID.randomUUID().toString()), "clientId" to JsonPrimitive(id)),
                )
                interactions.add(interaction)
                201 to interaction
            }
            // the client as read carries the interactions held for it (status moves included) as its history
            method == "GET" -> 200 to JsonObject(client + ("history" to JsonArray(interactions.filter { it["clientId"]?.jsonPrimitive?.contentOrNull == id })))
            method == "PUT" -> {
                val updated = JsonObject(client + body + ("id" to JsonPrimitive(id)))
                clients[id] = updated
                200 to updated
            }
            method == "DELETE" -> {
                clients.remove(id)
                interactions.removeAll { it["clientId"]?.jsonPrimitive?.contentOrNull == id }
                204 to null
            }
            else -> 405 to null
        }
    }

    private fun items(values: Collection<JsonElement>) = buildJsonObject { put("items", JsonArray(values.toList())) }

    /** Flyers as listed (their meta), only those bound to [clientId] when one is given; also the key dates. */
    private fun listFlyers(clientId: String?): JsonObject {
        val metas = flyers.values.map { it["meta"]!!.jsonObject }
            .filter { clientId == null || it["clientId"]?.jsonPrimitive?.contentOrNull == clientId }
        return buildJsonObject {
            put("items", JsonArray(metas))
            put("secrets", buildJsonArray {
                secrets.forEach { (field, changed) -> add(buildJsonObject { put("field", field); put("lastChanged", changed) }) }
            })
        }
    }

    /** Each field of [body] is a rotated key; its date is kept, the value is not. */
    private fun rotateSecret(body: JsonObject): Pair<Int, JsonElement> {
        if (body.isEmpty()) return 400 to buildJsonObject { put("ok", false) }
        body.keys.forEach { secrets[it] = Instant.now().toString() }
        return 200 to buildJsonObject { put("ok", true) }
    }

    /** A new flyer with six fresh codes and a PRINTED event. */
    private fun print(lang: String?): JsonObject {
        // Flyer numbers are seven Crockford base-32 characters, as the app checks a typed one.
        val id = (1..7).map { "0123456789ABCDEFGHJKMNPQRSTVWXYZ"[random.nextInt(32)] }.joinToString("")
        val now = Instant.now().toString()
        val codes = (1..6).map { JsonPrimitive(UUID.randomUUID().toString().take(6).uppercase()) }
        flyers[id] = buildJsonObject {
            put("meta", buildJsonObject { put("id", id); lang?.let { put("lang", it) }; put("createdAt", now) })
            put("codes", JsonArray(codes.map { code -> buildJsonObject { put("code", code) } }))
            put("events", JsonArray(listOf(buildJsonObject { put("type", "PRINTED"); put("createdAt", now) })))
        }
        return buildJsonObject { put("id", id) }
    }

    /** Binds a flyer to a client: the flyer's meta and the client both name the other, and a BOUND event is added. */
    private fun bind(body: JsonObject): Pair<Int, JsonElement> {
        val flyerId = body["flyerId"]?.jsonPrimitive?.contentOrNull ?: return 400 to buildJsonObject { put("message", "flyerId is required") }
        val clientId = body["clientId"]?.jsonPrimitive?.contentOrNull ?: return 400 to buildJsonObject { put("message", "clientId is required") }
        val flyer = flyers[flyerId] ?: return notFound("Flyer")
        val client = clients[clientId] ?: return notFound("Client")
        val meta = JsonObject(flyer["meta"]!!.jsonObject + body.filterKeys { it == "clientId" || it == "clientName" })
        val event = buildJsonObject { put("type", "BOUND"); put("clientId", clientId); put("createdAt", Instant.now().toString()) }
        flyers[flyerId] = JsonObject(flyer + ("meta" to meta) + ("events" to JsonArray(flyer["events"]!! as JsonArray + event)))
        clients[clientId] = JsonObject(client + ("flyerId" to JsonPrimitive(flyerId)))
        return 200 to buildJsonObject { put("ok", true) }
    }

    /** Places within radius metres of lat/lng, nearest first. */
    private fun nearby(query: Map<String, String>): JsonObject {
        val lat = query.getValue("lat").toDouble()
        val lng = query.getValue("lng").toDouble()
        val radius = query.getValue("radius").toDouble()
        val found = places.map { it to distance(lat, lng, it["lat"]!!.jsonPrimitive.doubleOrNull!!, it["lng"]!!.jsonPrimitive.doubleOrNull!!) }
            .filter { it.second <= radius }.sortedBy { it.second }.map { it.first }
        return buildJsonObject { put("results", JsonArray(found)) }
    }

    /** Great-circle distance in metres. */
    private fun distance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2).pow(2)
        return 2 * 6_371_000.0 * asin(sqrt(a))
    }

    /** Registers an upper-case code once; a second registration of the same code is a conflict. */
    private fun registerCode(body: JsonObject): Pair<Int, JsonElement> {
        val code = body["code"]?.jsonPrimitive?.contentOrNull ?: return 400 to buildJsonObject { put("message", "code is required") }
        if (code in registeredCodes) return 409 to buildJsonObject { put("message", "code exists") }
        registeredCodes.add(code)
        return 201 to buildJsonObject { put("code", code) }
    }
}
