/*
 * Holds five click handlers in one function object. Each constructor sets step and fills only the
 * lateinit fields its branch reads, and invoke dispatches on step. Step 0 starts a passkey
 * sign-in, 1 starts a call, and 2 runs a share-code login. Step 3 renders and shares a PDF flyer,
 * and any other value (4 here) routes call audio. A field that the chosen constructor never
 * assigned throws when read, so a branch must only use its own constructor's fields.
 */
package app.auth

import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.pdf.PdfDocument
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import app.dialer.ui.CallRunner
import app.dialer.ui.ContextUtils
import app.dialer.ui.ShareHelper as FileSharing
import app.dialer.ui.PasskeyRunner
import app.call.ui.CallViewModel as AudioController
import app.calls.CallSnapshot as CallState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import login.ShareCodeLogin
import passkey.PasskeyService
import app.viewmodel.PaperSize as PageSize
import app.lookup.ShowRegionFragment as QrCodes
import qr.ShareCodeClient
import java.io.File
import java.io.FileOutputStream

/** Click actions; [step] selects which of the actions this instance runs. */
internal class ShareActions : () -> Unit {
    /**
     * Fixed per constructor and the only selector invoke uses, so it must match the fields that
     * constructor assigned.
     */
    private val step: Int
    /**
     * Set only by the passkey, call and login constructors; the flyer and audio branches run
     * synchronously without it.
     */
    private lateinit var scope: CoroutineScope
    /**
     * Used by the passkey, flyer and audio branches to resolve the activity, reach the cache
     * directory, and check permissions and system services.
     */
    private lateinit var context: Context
    private lateinit var shareCode: String

    private lateinit var config: CredentialsHolder
    private lateinit var notice: MutableState<PasskeyNotice?>
    private lateinit var service: PasskeyService
    private lateinit var busy: MutableState<Boolean>

    private lateinit var callCode: MutableState<String>
    private lateinit var callTarget: MutableState<String>
    private lateinit var capturing: MutableState<Boolean>
    private lateinit var sharing: MutableState<Boolean>
    private lateinit var account: AccountInfo
    private lateinit var onCall: (Any?, Any?) -> Unit

    private lateinit var loading: MutableState<Boolean>
    private lateinit var client: ShareCodeClient
    private lateinit var onResult: (Any?) -> Unit
    private lateinit var loginResult: MutableState<String?>
    private lateinit var loginError: MutableState<String?>

    private lateinit var flyerCode: MutableState<String?>
    private lateinit var languageState: MutableState<String>
    private lateinit var phoneState: MutableState<String>
    private lateinit var emailState: MutableState<String>
    private lateinit var websiteState: MutableState<String>
    private lateinit var telegramState: MutableState<String>

    private lateinit var launcher: ActivityResultLauncher<String>
    private lateinit var audio: AudioController
    private lateinit var callState: CallState
    private lateinit var permissionHandled: MutableState<Boolean>
    private lateinit var permissionRequested: MutableState<Boolean>
    private lateinit var deviceList: MutableState<List<*>>

    constructor(
        scope: CoroutineScope,
        loading: MutableState<Boolean>,
        client: ShareCodeClient,
        shareCode: String,
        onResult: (Any?) -> Unit,
        loginResult: MutableState<String?>,
        loginError: MutableState<String?>,
    ) {
        step = 2
        this.scope = scope
        this.loading = loading
        this.client = client
        this.shareCode = shareCode
        this.onResult = onResult
        this.loginResult = loginResult
        this.loginError = loginError
    }

    constructor(
        scope: CoroutineScope,
        callCode: MutableState<String>,
        callTarget: MutableState<String>,
        capturing: MutableState<Boolean>,
        sharing: MutableState<Boolean>,
        account: AccountInfo,
        onCall: (Any?, Any?) -> Unit,
    ) {
        step = 1
        this.scope = scope
        this.callCode = callCode
        this.callTarget = callTarget
        this.capturing = capturing
        this.sharing = sharing
        this.account = account
        this.onCall = onCall
    }

    constructor(
        context: Context,
        config: CredentialsHolder,
        notice: MutableState<PasskeyNotice?>,
        service: PasskeyService,
        shareCode: String,
        scope: CoroutineScope,
        busy: MutableState<Boolean>,
    ) {
        step = 0
        this.context = context
        this.config = config
        this.notice = notice
        this.service = service
        this.shareCode = shareCode
        this.scope = scope
        this.busy = busy
    }

    constructor(
        context: Context,
        launcher: ActivityResultLauncher<String>,
        audio: AudioController,
        callState: CallState,
        permissionHandled: MutableState<Boolean>,
        permissionRequested: MutableState<Boolean>,
        deviceList: MutableState<List<*>>,
    ) {
        step = 4
        this.context = context
        this.launcher = launcher
        this.audio = audio
        this.callState = callState
        this.permissionHandled = permissionHandled
        this.permissionRequested = permissionRequested
        this.deviceList = deviceList
    }

    constructor(
        context: Context,
        flyerCode: MutableState<String?>,
        languageState: MutableState<String>,
        phoneState: MutableState<String>,
        emailState: MutableState<String>,
        websiteState: MutableState<String>,
        telegramState: MutableState<String>,
    ) {
        step = 3
        this.context = context
        this.flyerCode = flyerCode
        this.languageState = languageState
        this.phoneState = phoneState
        this.emailState = emailState
        this.websiteState = websiteState
        this.telegramState = telegramState
    }

    override fun invoke() {
        when (step) {
            0 -> {
                // The passkey host needs an Activity; if the context does not resolve to one, the
                // user gets the unavailable message as an error notice instead.
                val activity = ContextUtils.findActivity(context)
                if (activity == null) {
                    notice.value = PasskeyNotice(config.unavailableMessage, isError = true, needsReauth = false)
                } else {
                    // PasskeyRunner receives busy and notice alongside the loader, whose own
                    // success notice is written only after authentication returns.
                    PasskeyRunner.launch(scope, busy, notice, config, ActivityStateLoader(service = service, activity = activity, shareCode = shareCode, config = config, state = notice))
                }
            }
            1 -> {
                // Delegates entirely; the call code, target, capture and sharing flags are passed
                // as mutable states rather than values.
                CallRunner.start(scope, callCode, callTarget, capturing, sharing, account, onCall)
            }
            2 -> {
                // Set before launching, so the loading state is already true when the coroutine
                // starts; ShareCodeLogin receives the same state object.
                loading.value = true
                scope.launch(block = ShareCodeLogin(client, shareCode, onResult, loginResult, loginError, loading, null))
            }
            3 -> {
                // Renders a one-page flyer with the QR code and the contact lines, then shares it.
                val localCode = flyerCode.value
                // With no flyer code yet, the click does nothing.
                if (localCode != null) {
                    // The 240 passed here equals the side of the square the bitmap is drawn into
                    // below.
                    val qr = QrCodes.createBitmap(240, "https://acme.example/?f=${localCode}")
                    val lang = languageState.value
                    val phone = phoneState.value
                    val email = emailState.value
                    val website = websiteState.value
                    val telegram = telegramState.value

                    val size = PageSize.A4
                    val document = PdfDocument()
                    val page = document.startPage(PdfDocument.PageInfo.Builder(size.width, size.height, 1).create())
                    val canvas = page.canvas
                    // All three paints use centre alignment, so every drawText call anchors at
                    // this x.
                    val cx = size.width / 2f

                    val brand = "#0369A1"
                    val nr = Paint(Paint.ANTI_ALIAS_FLAG)
                    // parseColor throws on a malformed string, so the brand value must stay a
                    // valid hex colour.
                    nr.color = Color.parseColor(brand)
                    nr.textSize = 28f
                    nr.isFakeBoldText = true
                    nr.textAlign = Paint.Align.CENTER

                    val gray = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                        color = Color.DKGRAY
                        textSize = 13f
                        textAlign = Paint.Align.CENTER
                    }

                    val light = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                        color = Color.GRAY
                        textSize = 10f
                        textAlign = Paint.Align.CENTER
                    }

                    canvas.drawText("acme.example", cx, 120f, nr)
                    // If QR generation returns null, the bitmap is skipped but the rest of the
                    // flyer is still drawn.
                    qr?.let {
                        // A 240-wide square centred on cx, spanning y 170 to 410; for cx = 300 it
                        // covers x 180 to 420, and toInt truncates fractional edges.
                        val dest = Rect((cx - 120).toInt(), 170, (120 + cx).toInt(), 410)
                        canvas.drawBitmap(it, null, dest, null)
                    }

                    // Blank entries are dropped so they leave no gap, and the order phone, email,
                    // website, telegram is kept.
                    val lines = listOf(phone, email, website, telegram)
                        .filter { !it.isBlank() }
                    // Starts 40 units below the QR square's bottom edge at 410; with three
                    // non-blank lines they land at 450, 468 and 486.
                    var y = 450f
                    for (line in lines) {
                        canvas.drawText(line, cx, y, gray)
                        y += 18f
                    }

                    // The footer sits 40 units above the page's bottom edge and shows the code
                    // with a leading hash.
                    canvas.drawText("#$localCode", cx, size.height - 40f, light)

                    // The page must be finished before writeTo, which refuses to write while a
                    // page is still open.
                    document.finishPage(page)

                    val fileName = "acme-flyer-${localCode}.pdf"
                    // mkdirs makes sure the shared_qr folder exists in the cache; the file name
                    // depends only on the code, so sharing the same code again overwrites the
                    // previous file.
                    val dir = File(context.cacheDir, "shared_qr").apply { mkdirs() }
                    val file = File(dir, fileName)
                    // use closes the stream after writing, and the document is closed afterwards
                    // to release its resources before sharing.
                    try {
                        FileOutputStream(file).use { document.writeTo(it) }
                    } finally {
                        document.close()
                    }

                    FileSharing.shareFile(context, file)
                }
            }
            else -> {
                // Asks for BLUETOOTH_CONNECT when Bluetooth is on but the permission is missing.
                if (!permissionHandled.value && Build.VERSION.SDK_INT >= 31 &&
                    ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_CONNECT") != PackageManager.PERMISSION_GRANTED &&
                    runCatching {
                        // runCatching turns any exception from the Bluetooth lookup into false,
                        // and a missing manager or adapter also yields false, so no prompt appears
                        // in those cases.
                        context.getSystemService(BluetoothManager::class.java)?.adapter?.isEnabled == true
                    }.getOrDefault(false)
                ) {
                    // Reached only when permissionHandled is false, the device runs API 31 or
                    // later, the permission is missing and the adapter is on; the flag is raised
                    // before the system dialog opens.
                    permissionRequested.value = true
                    launcher.launch("android.permission.BLUETOOTH_CONNECT")
                    // Returning here defers device listing, so this click does not route audio.
                    return
                }
                val devices = audio.listPlaybackDevices()
                // With more than two playback devices the list is exposed for a choice; with two
                // or fewer, the speaker is simply set to match callState.speakerOn.
                if (devices.size > 2) {
                    deviceList.value = devices
                } else {
                    audio.setSpeakerEnabled(callState.speakerOn)
                }
            }
        }
    }
}
