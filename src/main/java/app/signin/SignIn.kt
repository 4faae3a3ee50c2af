package app.signin

import passkey.ActivityHost
import passkey.PasskeyService

/** The passkey sign-in under the names the sign-in coroutine gives it. */
typealias SignInManager = PasskeyService
typealias SignInRequest = ActivityHost

suspend fun PasskeyService.signIn(host: ActivityHost, request: String?, login: String?) = authenticate(host, request, login)
typealias AccountInfo = app.auth.AccountInfo
