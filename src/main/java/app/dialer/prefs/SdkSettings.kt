package app.dialer.prefs

import aws.sdk.kotlin.runtime.config.AwsSdkSetting

/** The user-agent app id setting (`aws.userAgentAppId`, `AWS_SDK_UA_APP_ID`). */
val sdkUaAppIdKey get() = AwsSdkSetting.AwsAppId
