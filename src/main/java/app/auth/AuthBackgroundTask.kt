/*
 * Runs one of five sign-in, contact, flyer or API-key actions as a no-argument function, chosen by
 * caseIndex. Each secondary constructor fixes the index and stores its arguments in the nine
 * generic fields by position, so a field's name does not tell what it holds in a given case.
 * invoke casts the fields back per branch. Cases 0 and 3 and the else branch launch coroutines on
 * the stored scope after setting state. Case 1 hands a prepared AddFriendCoroutine to
 * confirmAndRun, and case 2 renders a one-page PDF of business cards on the calling thread and
 * shares it.
 */
package app.auth

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.pdf.PdfDocument
import app.dialer.ui.ShareHelper
import app.dialer.ui.FlyerLoader
import app.dialer.ui.confirmAndRun
import app.dialer.ui.findActivity
import app.viewmodel.PaperSize as PageSizes
import app.lookup.ShowRegionFragment as QrCodes
import app.lookup.BrandLookupRepository
import app.map.SubmitContactForm
import app.map.ApiKeySubmit
import app.crm.ApiKeyEntry
import app.crm2.UiStrings
import app.crm2.FlyerDesignStrings
import app.signin.AccountInfo
import app.signin.SignInManager
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState

@Suppress("NestedBlockDepth", "TooGenericExceptionCaught", "ForbiddenComment", "TooManyFunctions")
class AuthBackgroundTask(
    private val caseIndex: Int,
    private val context: Any?,
    private val scope: Any?,
    private val pending: Any?,
    private val loading: Any?,
    private val result: Any?,
    private val service: Any?,
    private val onDone: Any?,
    private val callback: Any?,
) : () -> Unit {

    /**
     * Builds case 0. The fields are crossed: the result argument goes into the loading field and
     * the loading argument into the result field, and invoke reads them back in the same crossed
     * order.
     */
    @Suppress("LongParameterList")
    constructor(
        scope: CoroutineScope,
        credentials: CredentialsHolder,
        context: Context,
        s: String,
        callback: () -> Unit,
        loading: MutableState<Boolean?>,
        result: MutableState<Any?>,
        service: SignInManager,
    ) : this(0, context, scope, credentials, result, loading, service, s, callback)

    /**
     * Builds case 1. Here onDone holds pending and callback holds busy.
     */
    @Suppress("LongParameterList")
    constructor(
        account: AccountInfo,
        loading: MutableState<Boolean?>,
        service: SignInManager,
        credentials: CredentialsHolder,
        result: MutableState<Any?>,
        pending: MutableState<Any?>,
        scope: CoroutineScope,
        busy: MutableState<Any?>,
    ) : this(1, account, scope, credentials, loading, result, service, pending, busy)

    /**
     * Uses index 4, which invoke handles in its else branch: it sets loading to true, clears
     * result and launches ApiKeySubmit.
     */
    @Suppress("LongParameterList")
    constructor(
        scope: CoroutineScope,
        loading: MutableState<Boolean?>,
        result: MutableState<Any?>,
        repository: BrandLookupRepository,
        apiKeyEntry: ApiKeyEntry,
        strings: UiStrings,
        checkFn: (Any?) -> Unit,
        busy: MutableState<Any?>,
    ) : this(4, repository, scope, apiKeyEntry, loading, result, strings, checkFn, busy)

    /**
     * Builds case 2. Here scope, pending, service, onDone and callback all hold MutableStates for
     * FlyerLoader, not what their names suggest.
     */
    @Suppress("LongParameterList")
    constructor(
        context: Context,
        loading: MutableState<Boolean?>,
        result: MutableState<Any?>,
        state2: MutableState<Any?>,
        state3: MutableState<Any?>,
        state4: MutableState<Any?>,
        state5: MutableState<Any?>,
        state6: MutableState<Any?>,
    ) : this(2, context, state2, state3, loading, result, state4, state5, state6)

    /**
     * Builds case 3. Here context holds the repository and pending holds the FlyerDesignStrings.
     */
    @Suppress("LongParameterList")
    constructor(
        scope: CoroutineScope,
        loading: MutableState<Any?>,
        repository: BrandLookupRepository,
        strings: FlyerDesignStrings,
        state1: MutableState<Any?>,
        state2: MutableState<Any?>,
        state3: MutableState<Any?>,
        state4: MutableState<Any?>,
    ) : this(3, repository, scope, strings, loading, state1, state2, state3, state4)

    override fun invoke() {
        when (caseIndex) {
        0 -> {
            val activity: Activity? = (context as Context).findActivity()
            val loadingState = loading as MutableState<Any?>
            // Sign-in cannot start without an Activity, so the credentials' unavailable message is
            // shown and no coroutine is launched.
            if (activity == null) {
                loadingState.value = (pending as CredentialsHolder).unavailableMessage
            } else {
                (result as MutableState<Any?>).value = true
                loadingState.value = null
                (scope as CoroutineScope).launch {
                    signInCoroutine(
                        service as SignInManager,
                        activity,
                        onDone as String,
                        callback as () -> Unit,
                        (pending as CredentialsHolder),
                        loading as MutableState<Any?>,
                        (result as MutableState<Boolean?>),
                    )
                }
            }
        }
        // Clears the loading slot before handing scope, busy, result, credentials and a prepared
        // AddFriendCoroutine to confirmAndRun.
        1 -> {
            (loading as MutableState<Any?>).value = null
            confirmAndRun(
                scope as CoroutineScope,
                callback as MutableState<Any?>,
                result as MutableState<Any?>,
                pending as CredentialsHolder,
                AddFriendCoroutine(
                    service as SignInManager,
                    (context as AccountInfo),
                    true,
                    (pending as CredentialsHolder),
                    result as MutableState<Any?>,
                    loading as MutableState<Any?>,
                    onDone as MutableState<Any?>,
                ),
            )
        }
        2 -> {
            val state1 = onDone as MutableState<Any?>
            val state2 = callback as MutableState<Any?>
            // FlyerLoader gets the card from the seven states, and that card's fields are drawn
            // below.
            val card = FlyerLoader.load(
                loading as MutableState<Any?>,
                result as MutableState<Any?>,
                scope as MutableState<Any?>,
                pending as MutableState<Any?>,
                service as MutableState<Any?>,
                state1,
                state2,
            )
            val rawUrl = card.website.takeIf { it.isNotBlank() }
            val qrBitmap: Bitmap? = rawUrl?.let {
                QrCodes.createBitmap(200, if (it.startsWith("http")) it else "https://$it")
            }
            val ctx = context as Context
            // Two cards per A4 page, one below the other
            val pageSize = PageSizes.A4
            val pdfDoc   = PdfDocument()
            val pageW    = pageSize.width
            val pageH    = pageSize.height
            // PdfDocument measures pages in points (1/72 inch), and the single page uses page
            // number 1.
            val pageInfo = PdfDocument.PageInfo.Builder(pageW, pageH, 1).create()
            val page     = pdfDoc.startPage(pageInfo)
            val canvas   = page.canvas

            // 252 × 144 pt is 3.5 × 2 inches at 72 pt per inch.
            val CARD_W = 252f
            val CARD_H = 144f
            val CARD_X = (pageW - CARD_W) / 2   // centered horizontally

            val textPaint = android.graphics.Paint(
                android.graphics.Paint.ANTI_ALIAS_FLAG
            ).apply { color = 0xFF000000.toInt(); textSize = 16f; isFakeBoldText = true }
            val subPaint  = android.graphics.Paint(
                android.graphics.Paint.ANTI_ALIAS_FLAG
            ).apply { color = 0xFF444444.toInt(); textSize = 11f }
            val bdrPaint  = android.graphics.Paint(
                android.graphics.Paint.ANTI_ALIAS_FLAG
            ).apply { style = android.graphics.Paint.Style.STROKE; color = 0xFFCCCCCC.toInt() }

            val GAP    = 24f     // space between the two cards (pt)
            val startY = 80f     // top of the first card (pt)

            repeat(2) { cardIdx ->
                val cardY = startY + cardIdx * (CARD_H + GAP)
                canvas.drawRect(CARD_X, cardY, CARD_X + CARD_W, cardY + CARD_H, bdrPaint)

                // ty is a text baseline. The name sits at +24, an optional company 16 below it,
                // then comes a 6 pt gap and 14 pt per detail line. The last of four details
                // therefore sits at +88 without a company and at +104 with one.
                var ty = cardY + 24f

                // Name
                canvas.drawText(card.name, CARD_X + 14f, ty, textPaint); ty += 16f

                // Company
                val companyVal = card.company
                if (companyVal.isNotBlank()) {
                    canvas.drawText(companyVal, CARD_X + 14f, ty, subPaint); ty += 16f
                }

                // Contact details — phone, email, website, address
                ty += 6f
                // Blank fields are skipped so the remaining lines close up without gaps. The
                // website appears as text as well as in the QR.
                listOf(card.phone, card.email, card.website, card.address).filter { it.isNotBlank() }.forEach { value ->
                    canvas.drawText(value, CARD_X + 14f, ty, subPaint); ty += 14f
                }

                // QR in the bottom-right corner, 8pt from the card edges
                if (qrBitmap != null) {
                    val qrSz = 64f
                    val pad  = 8f
                    val cardRight  = CARD_X + CARD_W
                    val cardBottom = cardY + CARD_H
                    // The destination rectangle is 56 pt square, so the 200 px bitmap is scaled
                    // down when drawn.
                    canvas.drawBitmap(
                        qrBitmap,
                        null,
                        Rect(
                            (cardRight - qrSz).toInt(), (cardBottom - qrSz).toInt(),
                            (cardRight - pad).toInt(), (cardBottom - pad).toInt(),
                        ),
                        null,
                    )
                }
            }

            pdfDoc.finishPage(page)
            // The millisecond timestamp gives each export its own file name in the cache
            // subfolder.
            val name = "northwind-card-${System.currentTimeMillis()}.pdf"
            val pdfCache = File(ctx.cacheDir, "shared_qr").also { it.mkdirs() }
            val pdfFile  = File(pdfCache, name)
            // use closes the stream, and finally closes the document even if writing throws. The
            // file reaches shareFile only after writeTo returns without throwing.
            try {
                pdfFile.outputStream().use { out -> pdfDoc.writeTo(out) }
            } finally {
                pdfDoc.close()
            }
            ShareHelper.shareFile(ctx, pdfFile)
        }
        // Sets loading to true, then launches SubmitContactForm with the repository, the strings
        // and four string states.
        3 -> {
            (loading as MutableState<Any?>).value = true
            (scope as CoroutineScope).launch(
                block = SubmitContactForm(
                    (context as BrandLookupRepository),
                    (pending as FlyerDesignStrings),
                    result as MutableState<String>,
                    service as MutableState<String>,
                    onDone as MutableState<String>,
                    callback as MutableState<String>,
                    (loading as MutableState<Boolean>),
                ),
            )
        }
        else -> {
            (loading as MutableState<Any?>).value = true
            (result as MutableState<Any?>).value = null
            (scope as CoroutineScope).launch(
                block = ApiKeySubmit(
                    (context as BrandLookupRepository),
                    (pending as ApiKeyEntry),
                    (service as UiStrings),
                    onDone as (Any?) -> Unit,
                    callback as MutableState<Any?>,
                    (loading as MutableState<Any?>),
                    result as MutableState<Any?>,
                ),
            )
        }
    }
    }
}
