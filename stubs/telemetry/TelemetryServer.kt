// Stand-in for the telemetry receiver (not served here): a small HTTP server on loopback that
// takes V1 event batches (POST /telemetry/errors), serves the rollout policy (GET /policy) and
// takes V2 batches (POST /v2) with a receipt, holding everything it receives. Point the app at it
// with the system property app.telemetry.HttpClient.BASE_URL_PROPERTY = [baseUrl].
package stubs.telemetry

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.net.InetAddress
import java.net.InetSocketAddress
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class TelemetryServer : AutoCloseable {
    /** Events of accepted V1 batches, in arrival order. */
    val v1Events = mutableListOf<JSONObject>()
    /** Events accepted from V2 batches, in arrival order. */
    val v2Events = mutableListOf<JSONObject>()
    /** Every V2 receipt sent. */
    val receipts = mutableListOf<JSONObject>()
    /** Mode the policy gives every telemetryV2 flag: "off", "shadow" or "enforce". */
    @Volatile var v2Mode = "shadow"
    @Volatile var policyRequests = 0

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/telemetry/errors") { exchange -> handle(exchange) { receiveV1(it) } }
        server.createContext("/policy") { exchange -> handle(exchange) { policy() } }
        server.createContext("/v2") { exchange -> handle(exchange) { receiveV2(it) } }
        server.start()
    }

    override fun close() = server.stop(0)

    /** All events received by either route. */
    fun allEvents(): List<JSONObject> = synchronized(this) { v1Events + v2Events }

    private fun handle(exchange: HttpExchange, route: (String) -> Pair<Int, String>) {
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val (status, answer) = try {
            synchronized(this) { route(body) }
        } catch (e: Exception) {
            400 to JSONObject().put("error", e.javaClass.simpleName).toString()
        }
        val bytes = answer.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** A V1 batch needs v = 1 and an events array; each event is kept. */
    private fun receiveV1(body: String): Pair<Int, String> {
        val batch = JSONObject(body)
        val events = batch.getJSONArray("events")
        if (batch.optInt("v") != 1) return 400 to "{}"
        for (i in 0 until events.length()) v1Events.add(events.getJSONObject(i))
        return 202 to JSONObject().put("accepted", events.length()).toString()
    }

    /** Every telemetryV2 flag at [v2Mode], valid for an hour. */
    private fun policy(): Pair<Int, String> {
        policyRequests++
        val modes = JSONObject()
        for (key in listOf("telemetryV2.contract", "telemetryV2.ingest", "telemetryV2.android")) modes.put(key, v2Mode)
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }
        return 200 to JSONObject().put("expiresAt", format.format(Date(System.currentTimeMillis() + 3_600_000)))
            .put("modes", modes).toString()
    }

    /**
     * A V2 batch needs v = 2, a batchId and an events array. An event with an eventId, kind and
     * occurredAt is accepted once and listed as a duplicate after; one without is rejected as
     * "schema", not retryable.
     */
    private fun receiveV2(body: String): Pair<Int, String> {
        val batch = JSONObject(body)
        val batchId = batch.getString("batchId")
        val events = batch.getJSONArray("events")
        if (batch.optInt("v") != 2) return 400 to "{}"
        val accepted = JSONArray()
        val duplicates = JSONArray()
        val rejected = JSONArray()
        val known = v2Events.map { it.optString("eventId") }.toHashSet()
        for (i in 0 until events.length()) {
            val event = events.optJSONObject(i) ?: continue
            val id = event.optString("eventId")
            when {
                id.isEmpty() || !event.has("kind") || !event.has("occurredAt") ->
                    rejected.put(JSONObject().put("id", id).put("code", "schema").put("retryable", false))
                id in known -> duplicates.put(id)
                else -> { known.add(id); v2Events.add(event); accepted.put(id) }
            }
        }
        val receipt = JSONObject().put("v", 2).put("batchId", batchId).put("acceptedIds", accepted)
            .put("duplicateIds", duplicates).put("rejected", rejected)
        receipts.add(receipt)
        return 200 to receipt.toString()
    }
}
