/*
 * Writes the device maker and model, OS release, app name and package into a ReportBuilder, then
 * adds the version code and name from the package manager. It also copies the raw version name
 * onto the report. If the package lookup fails, only the version entries are missing.
 */
package app.debuginfo

import android.content.pm.PackageManager
import android.os.Build

class DeviceInfoSection(
    private val appName: String,
    private val packageName: String,
    private val packageManager: PackageManager,
    private val report: DebugInfoReport
) : (ReportBuilder) -> Unit {
    override fun invoke(builder: ReportBuilder) {
        builder.addEntry("deviceName", "${Build.MANUFACTURER} ${Build.MODEL}")
        builder.addEntry("osVersion", Build.VERSION.RELEASE)
        builder.addEntry("appName", appName)
        builder.addEntry("packageName", packageName)
        try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            // longVersionCode exists from API 28 (P) onward; older releases only offer the int
            // versionCode, widened here to Long.
            val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode
            } else {
                @Suppress("DEPRECATION")
                packageInfo.versionCode.toLong()
            }
            builder.addEntry("versionCode", versionCode.toString())
            // A missing versionName shows as ?.?.? in the text, but the report field below stays
            // null.
            builder.addEntry("versionName", packageInfo.versionName ?: "?.?.?")
            report.versionName = packageInfo.versionName
        } catch (exception: PackageManager.NameNotFoundException) {
            // Version details are left out when the package can't be looked up
        }
    }
}
