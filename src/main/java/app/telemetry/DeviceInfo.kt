/*
 * Holds the app and device description sent with telemetry; copyWith returns a copy in which only
 * the commit hash and the build number change.
 */
package app.telemetry

data class DeviceInfo(
    val app: String,
    val env: String,
    val sha: String?,
    val userAgent: String,
    val appVersion: String,
    val appBuild: Long,
    val flavor: String,
    val os: String,
    val osApi: Int,
    val device: String
) {
    fun copyWith(sha: String?, appBuild: Long) = DeviceInfo(app, env, sha, userAgent, appVersion, appBuild, flavor, os, osApi, device)

    override fun toString(): String =
        "DeviceInfo(app=$app, env=$env, sha=$sha, ua=$userAgent, appVersion=$appVersion, appBuild=$appBuild, " +
            "flavor=$flavor, os=$os, osApi=$osApi, device=$device)"
}
