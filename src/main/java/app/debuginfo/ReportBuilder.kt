/*
 * Accumulates key/value pairs in insertion order, keeping duplicate keys as separate entries.
 */
package app.debuginfo

class ReportBuilder {
    val entries = ArrayList<Pair<String, String>>()
    fun addEntry(key: String, value: String) {
        entries.add(key to value)
    }
}
