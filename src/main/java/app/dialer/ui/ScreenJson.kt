/*
 * Builds a JSON snapshot of the on-screen UI and sends tapped links to a dialer or a viewer.
 * toScreenJson assembles the top-level object and calls nodeToJson on each window root, which
 * recurses through the child nodes. Free text in both passes through sanitizeText, which scrubs it
 * with PiiRedactor and caps it at 500 characters. openLink turns a tel: link into a DialTarget
 * (emergency, phone app or system dialer) and then launches it, falling back to the plain dial
 * intent when the phone app cannot start.
 */
package app.dialer.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.telecom.TelecomManager
import android.widget.Toast
import app.i18n.HandoffStrings
import app.phone.DialTarget
import app.phone.DialType
import app.phone.EmergencyNumberCheck
import app.phone.PhoneHandoff
import app.telemetry.NodeInfo
import app.telemetry.PiiRedactor
import app.telemetry.TreeStats
import app.telemetry.WindowInfo
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

/**
 * "Read screen": serialise the semantic view of the on-screen UI to JSON
 * (kind "android-screen"). Only the semantic structure is read: text labels,
 * button names, boxes, focus. Values of password fields are never read.
 */
fun toScreenJson(
    app: String,
    at: Long,
    activityTitle: String?,
    display: JSONObject?,
    device: JSONObject?,
    windows: List<WindowInfo>?,
    stats: TreeStats?,
    log: List<JSONObject>?,
): JSONObject {
    val root = JSONObject()
        .put("v", 1)
        .put("kind", "android-screen")
        .put("app", app)
        .put("at", at)
    // The activity title is only truncated to 200 characters, while window titles below also go
    // through sanitizeText.
    if (activityTitle != null) root.put("activity", PiiRedactor.truncate(200, activityTitle))
    if (display != null) root.put("display", display)
    if (device != null) root.put("device", device)
    if (windows != null) {
        val ws = JSONArray()
        for (w in windows) {
            val jw = JSONObject()
                .put("type", w.type)
                .put("name", PiiRedactor.truncate(120, w.name))
                .put("focused", w.focused)
                .put("secure", w.secure)
                .put("box", JSONArray(w.box.toList()))
            // sanitizeText gives null for null, empty or scrubbed-to-empty text, so the key is
            // left out rather than written empty.
            val wLabel = sanitizeText(w.title)
            if (wLabel != null) jw.put("title", PiiRedactor.truncate(200, wLabel))
            val wRoot = w.root
            if (wRoot != null) jw.put("root", nodeToJson(wRoot))
            ws.put(jw)
        }
        root.put("windows", ws)
        // The node count and truncated flag are written only when windows are present; without
        // stats they default to 0 and false.
        root.put("nodes", stats?.nodes ?: 0)
        root.put("truncated", if (stats != null) stats.truncated else false)
    }
    // Log entries are copied into the array as given, with no redaction in this method.
    if (log != null) root.put("log", JSONArray(log))
    return root
}

/**
 * Serialises one node and, by recursing through ch, its whole subtree, so JSON nesting and
 * call-stack depth follow the tree's depth.
 */
@Throws(JSONException::class)
fun nodeToJson(n: NodeInfo): JSONObject {
    val flags = n.f
    val isSecure = "pwd" in flags
    val j = JSONObject()
        .put("k", n.k)
        .put("c", n.c)
    if (n.cls != null) j.put("cls", n.cls)
    if (n.id != null) j.put("id", PiiRedactor.truncate(100, n.id))
    if (n.tag != null) j.put("tag", PiiRedactor.truncate(100, PiiRedactor.scrub(n.tag)))
    // For a node flagged "pwd", text and value are never copied. If either is non-empty, value
    // becomes a fixed mask, so the output shows only that something was typed. If both are empty,
    // no value key is written. Hint, desc and state are still emitted.
    if (isSecure) {
        val hasText = !n.text.isNullOrEmpty()
        val hasVal = !n.value.isNullOrEmpty()
        if (hasText || hasVal) j.put("value", "•••")   // NEVER read a secure typed value
    } else {
        val t = sanitizeText(n.text)
        if (t != null) j.put("text", t)
        val v = sanitizeText(n.value)
        if (v != null) j.put("value", v)
    }
    val hint = sanitizeText(n.hint)
    if (hint != null) j.put("hint", hint)
    val desc = sanitizeText(n.desc)
    if (desc != null) j.put("desc", desc)
    val state = sanitizeText(n.state)
    if (state != null) j.put("state", state)
    if (n.box != null) j.put("box", JSONArray(n.box.toList()))
    // Flags are copied as they are, including "pwd", so readers of the JSON can tell that a value
    // was masked.
    if (flags.isNotEmpty()) j.put("f", JSONArray(flags))
    if (n.ch.isNotEmpty()) {
        val ch = JSONArray()
        for (c in n.ch) ch.put(nodeToJson(c))
        j.put("ch", ch)
    }
    return j
}

/**
 * Opens [url]. A `tel:` link goes to the emergency dialer, the phone app or the
 * system dialer; any other link is opened with ACTION_VIEW.
 */
fun openLink(ctx: Context, url: String?, displayName: String?) {
    if (url == null) return
    if (url.startsWith("tel:")) {
        // Uri.decode undoes percent-encoding, so "tel:%2B112" yields "+112".
        val decoded = Uri.decode(url.removePrefix("tel:"))
        val name = if (displayName == null || displayName.isBlank()) null else displayName
        val phoneAppPackage = PhoneHandoff.findPhoneApp(ctx)?.packageName
        val isEmergency = EmergencyNumberCheck(ctx, 0)
        // A number that is blank after trimming gives no target, so nothing launches and the
        // return at 183 still applies.
        val number = decoded.trim().takeIf { it.isNotEmpty() }
        val target: DialTarget? = if (number == null) {
            null
        } else {
            // Strip common separators before matching against emergency numbers
            val digits = number.trim().removePrefix("tel:")
                .filter { it != ' ' && it != '-' && it != '(' && it != ')' && it != '.' }
            val emergency = if (PhoneHandoff.emergencyPattern.matches(digits)) {
                val candidate = digits.removePrefix("+")
                // When the check yields null, membership in PhoneHandoff.emergencyNumbers decides.
                // The leading + is removed before both tests, and the stripped candidate is what
                // gets dialled.
                val known = isEmergency.invoke(candidate) as Boolean?
                if (known ?: (candidate in PhoneHandoff.emergencyNumbers)) candidate else null
            } else {
                null
            }
            when {
                emergency != null -> DialTarget(DialType.EMERGENCY, emergency)
                phoneAppPackage == null -> DialTarget(DialType.SYSTEM_DIALER, number)
                else -> {
                    // "number" is always set; displayName and source are added only when
                    // cleanExtra returns non-null.
                    val extras = buildMap {
                        put("number", number)
                        val cleanName = PhoneHandoff.cleanExtra(name)
                        if (cleanName != null) put("displayName", cleanName)
                        val source = PhoneHandoff.cleanExtra("crm")
                        if (source != null) put("source", source)
                    }
                    DialTarget(DialType.PHONE, number, phoneAppPackage, extras)
                }
            }
        }
        if (target != null) {
            when (target.type) {
                DialType.EMERGENCY -> {
                    // Prefer the default dialer unless it is one of the excluded packages
                    val intent = PhoneHandoff.dialIntent(target.number)
                    // A missing telecom service or a thrown exception leaves dialerPackage null,
                    // so the intent stays unbound and the system picks the handler.
                    val dialerPackage = runCatching {
                        (ctx.getSystemService("telecom") as? TelecomManager)?.defaultDialerPackage
                    }.getOrNull()
                    if (dialerPackage != null && dialerPackage !in PhoneHandoff.excludedDialerPackages) {
                        intent.setPackage(dialerPackage)
                    }
                    PhoneHandoff.tryStart(ctx, intent)
                }
                DialType.PHONE -> {
                    val intent = Intent("com.example.sipphone.action.CALL").setPackage(target.packageName)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    for ((key, value) in target.extras) {
                        intent.putExtra(key, value)
                    }
                    // If the phone app's call action cannot start, the same number goes to the
                    // plain dial intent and the extras are dropped.
                    if (!PhoneHandoff.tryStart(ctx, intent)) {
                        PhoneHandoff.tryStart(ctx, PhoneHandoff.dialIntent(target.number))
                    }
                }
                DialType.SYSTEM_DIALER -> {
                    if (PhoneHandoff.tryStart(ctx, PhoneHandoff.dialIntent(target.number))) {
                        // The install hint is shown only once
                        val prefs = ctx.applicationContext.getSharedPreferences("example_phone_handoff", 0)
                        if (!prefs.getBoolean("install_hint_shown", false)) {
                            // The flag is saved before the toast, so the hint counts as shown even
                            // if the toast fails. It is shown only after the dial intent actually
                            // started.
                            prefs.edit().putBoolean("install_hint_shown", true).apply()
                            val strings = HandoffStrings.forLanguage(Locale.getDefault().language)
                            runCatching {
                                Toast.makeText(ctx.applicationContext, strings.installHint, Toast.LENGTH_LONG).show()
                            }
                        }
                    }
                }
            }
        }
        // Returning here keeps tel: links from ever reaching ACTION_VIEW.
        return
    }
    // Any failure to start the viewer, such as no matching activity, is swallowed without
    // feedback.
    runCatching { ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
}

/**
 * The text is scrubbed first and then truncated to 500 characters. The result is null for null or
 * empty input, or when scrubbing leaves nothing.
 */
fun sanitizeText(sequence: CharSequence?): String? {
    if (sequence.isNullOrEmpty()) return null
    return PiiRedactor.truncate(500, PiiRedactor.scrub(sequence.toString())).takeIf { it.isNotEmpty() }
}
