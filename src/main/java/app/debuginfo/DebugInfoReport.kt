/*
 * Builds the list of report sections: first a "DebugInfo" section of device and app details, then
 * the caller's sections in the order given.
 */
package app.debuginfo

import android.content.Context

class DebugInfoReport(context: Context, vararg reportSections: ReportSection) {
    val sections = ArrayList<ReportSection>()
    var versionName: String? = null

    init {
        val packageManager = context.packageManager
        val packageName = context.packageName
        val applicationInfo = packageManager.getApplicationInfo(packageName, 0)
        val appName = packageManager.getApplicationLabel(applicationInfo).toString()
        // Passing this lets the section fill in versionName while init is still running.
        val deviceInfo = DeviceInfoSection(appName, packageName, packageManager, this)
        val builder = ReportBuilder()
        // The builder's entries become the DebugInfo section's values.
        deviceInfo(builder)
        sections.add(SimpleSection("DebugInfo", builder.entries))
        sections.addAll(reportSections)
    }
}
