package app.account

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONObject

/*
 * SipAccountRepository's members as DeleteAccountJob (the recovered body of its deleteAccount) calls
 * them, and okhttp's `Request.Builder.post` under its R8 name.
 */

val SipAccountRepository.httpClient: OkHttpClient get() = client

fun SipAccountRepository.addAuthorization(builder: Request.Builder, token: String): Request.Builder =
    builder.addAuthorization(token)

fun SipAccountRepository.readJsonBody(response: Response): JSONObject = response.readJsonBody()

/** `Request.Builder.post(body)`. */
fun Request.Builder.e(body: RequestBody): Request.Builder = post(body)
