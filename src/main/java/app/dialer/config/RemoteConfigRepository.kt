package app.dialer.config

import aws.sdk.kotlin.runtime.config.profile.AwsProfile
import aws.smithy.kotlin.runtime.util.LazyAsyncValue
import aws.smithy.kotlin.runtime.util.PlatformProvider

/*
 * The shared-config profile the app id is read from, over aws-config's classes (`loadSdkUaAppId`
 * is aws-config's `resolveUserAgentAppId`).
 */

/** The environment and system properties a setting is read from: PlatformProvider. */
typealias PreferenceStore = PlatformProvider

/** The lazily loaded active profile: LazyAsyncValue<AwsProfile>. */
typealias RemoteConfigRepository = LazyAsyncValue<AwsProfile>

suspend fun RemoteConfigRepository.fetchConfig(): AwsProfile = get()

/** The profile's value of [key] (of its [subKey] when given), null when absent. */
fun AwsProfile.getString(key: String, subKey: String?): String? = getOrNull(key, subKey)
