/*
 * Connects Android view translation with the semantics nodes of a ComposeAccessibilityDelegate.
 * buildTranslationRequests turns node ids into requests keyed by the view's autofillId and the
 * node id, each carrying the node's text. dispatchTranslationResponses makes sure responses are
 * applied on the main thread, and only on API 31 and above. applyTranslationResponses looks up
 * each response's node through getSemanticsNodes() and passes the translated text to that node's
 * set-text action.
 */
package ui.platform

import android.os.Build
import android.os.Looper
import android.util.LongSparseArray
import android.view.translation.TranslationRequestValue
import android.view.translation.ViewTranslationRequest
import android.view.translation.ViewTranslationResponse
import app.data.DeferredSend
import app.dialer.ui.StringJoinUtils
import java.util.function.Consumer
import ui.semantics.AccessibilityAction
import ui.semantics.SemanticsActions
import ui.semantics.SemanticsKeys
import ui.text.TextValue
import ui.translation.ViewTranslationHelper
import ui.util.SemanticsGetters

object TranslationHelper {
    @JvmStatic
    fun applyTranslationResponses(
        delegate: ComposeAccessibilityDelegate,
        sparseArray: LongSparseArray<ViewTranslationResponse?>
    ) {
        // Iteration goes by position, and keyAt returns the node id for each response.
        for (i in 0 until sparseArray.size()) {
            val key = sparseArray.keyAt(i)
            val viewTranslationResponse = sparseArray.get(key)
            if (viewTranslationResponse != null) {
                val responseValue = ViewTranslationHelper.responseValue(viewTranslationResponse)
                if (responseValue != null) {
                    val translatedText = responseValue.getText()
                    if (translatedText != null) {
                        // The Long key is narrowed with toInt() to index the node map; ids that
                        // are missing there are skipped.
                        val realNode =
                            delegate.getSemanticsNodes()[key.toInt()] as SemanticsNodeWrapper?
                        if (realNode != null) {
                            val semanticsNode = realNode.node
                            if (semanticsNode != null) {
                                val accessibilityAction: AccessibilityAction<Function1<TextValue, Boolean>>? =
                                    SemanticsGetters.getOrNull(
                                        semanticsNode.config,
                                        SemanticsActions.setTextAction
                                    )
                                // A node without a set-text action is skipped, and its translation
                                // is dropped.
                                if (accessibilityAction != null) {
                                    val function1 = accessibilityAction.action
                                    if (function1 != null) {
                                        // The action's Boolean result is ignored.
                                        function1.invoke(
                                            TextValue(
                                                translatedText.toString()
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun buildTranslationRequests(
        delegate: ComposeAccessibilityDelegate,
        longArray: LongArray,
        intArray: IntArray,
        consumer: Consumer<ViewTranslationRequest?>
    ) {
        // An id with no map entry or a null node produces no request, so the consumer may receive
        // fewer requests than there are ids.
        for (l in longArray) {
            val realNode =
                delegate.getSemanticsNodes()[l.toInt()] as SemanticsNodeWrapper?
            if (realNode != null) {
                val semanticsNode = realNode.node
                if (semanticsNode != null) {
                    ViewTranslationHelper.prepare()
                    val requestBuilder = ViewTranslationHelper.requestBuilder(
                        delegate.view.autofillId, semanticsNode.id.toLong()
                    )
                    val list = SemanticsGetters.getOrNull(semanticsNode.config, SemanticsKeys.text) as List<*>?
                    val join = if (list != null) StringJoinUtils.join("\n", list) else null
                    if (join != null) {
                        ViewTranslationHelper.setRequestValue(
                            requestBuilder, TranslationRequestValue.forText(
                                TextValue(
                                    join
                                )
                            )
                        )
                        consumer.accept(requestBuilder.build())
                    }
                }
            }
        }
    }

    fun dispatchTranslationResponses(
        delegate: ComposeAccessibilityDelegate,
        sparseArray: LongSparseArray<ViewTranslationResponse?>
    ) {
        // Below API 31, the responses are ignored.
        if (Build.VERSION.SDK_INT >= 31) {
            if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                applyTranslationResponses(delegate, sparseArray)
            } else {
                // Off the main thread, a DeferredSend built with the delegate, code 13 and the
                // responses is posted to the view's queue, so it runs later on the UI thread.
                delegate.view.post(DeferredSend(delegate, 13, sparseArray))
            }
        }
    }
}
