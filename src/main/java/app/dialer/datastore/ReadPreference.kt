package app.dialer.datastore

import aws.smithy.kotlin.runtime.config.MultipleKeyEnvironmentSetting
import aws.smithy.kotlin.runtime.config.resolve
import aws.smithy.kotlin.runtime.util.PlatformEnvironProvider

/** The [setting]'s value from the system properties or environment of [platform], null when unset. */
fun <T> readPreference(setting: MultipleKeyEnvironmentSetting<T>, platform: PlatformEnvironProvider): T? =
    setting.resolve(platform)
