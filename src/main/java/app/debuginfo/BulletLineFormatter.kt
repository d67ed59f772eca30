/*
 * Formats a key/value pair with toReportLine, then appends a bullet and a space after it.
 */
package app.debuginfo

import formatting.toReportLine

object BulletLineFormatter: (Pair<String, String>) -> String {
    override fun invoke(entry: Pair<String, String>): String = "${entry.toReportLine()}\u2022 "
}
