package app.ui

import androidx.compose.runtime.Composable
import app.map.showMessageWithAction
import app.map.showProgressIndicator

/** The flyer results' four figures (app.auth.PasskeysContentLambda kind 1): flyers, bound, scans, registrations. */
data class RecordCounts(val total: Int, val active: Int, val pending: Int, val closed: Int)

@Composable
fun LoadingState() = showProgressIndicator()

@Composable
fun ErrorState(message: String, onRetry: () -> Unit) = showMessageWithAction(message, onRetry)

@Composable
fun EmptyState(text: String) = app.map.EmptyState(text)
