package app.phone

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import app.calls.PhoneNumberNormalizer
import app.calls.SystemChecker

/** Where a `tel:` link goes: the emergency dialer, the phone app or the system dialer. */
enum class DialType { EMERGENCY, PHONE, SYSTEM_DIALER }

/** A resolved `tel:` link: how it is dialled, the number, and for the phone app its package and extras. */
class DialTarget(
    val type: DialType,
    val number: String,
    val packageName: String? = null,
    val extras: Map<String, String> = emptyMap(),
)

/** Asks the system whether a number is an emergency number (kind 0); null where it cannot tell. */
class EmergencyNumberCheck(private val context: Context, private val kind: Int) : (String) -> Boolean? {
    override fun invoke(number: String): Boolean? = SystemChecker(context).systemCheck(number)
}

/** Hands a number from the CRM to a phone app. */
object PhoneHandoff {
    const val ACTION_CALL = "com.example.sipphone.action.CALL"
    val emergencyPattern = PhoneNumberNormalizer.PHONE_NUMBER_PATTERN
    val emergencyNumbers = PhoneNumberNormalizer.EMERGENCY_NUMBERS

    /** Dialers that must not place an emergency call for us (none known). */
    val excludedDialerPackages = emptySet<String>()

    /** The installed app that takes [ACTION_CALL], null when none does. */
    fun findPhoneApp(ctx: Context): ActivityInfo? =
        ctx.packageManager.queryIntentActivities(Intent(ACTION_CALL), 0).firstOrNull()?.activityInfo

    /** An extra's value trimmed and capped at 100 characters; blank gives null. */
    fun cleanExtra(value: String?): String? = value?.trim()?.take(100)?.takeIf { it.isNotEmpty() }

    fun dialIntent(number: String): Intent =
        Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    /** Starts [intent]; false when no activity takes it or the start is refused. */
    fun tryStart(ctx: Context, intent: Intent): Boolean = try {
        ctx.startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        false
    } catch (e: SecurityException) {
        false
    }
}
