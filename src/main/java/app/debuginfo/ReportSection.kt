/*
 * A titled, ordered list of key/value pairs that SectionFormatter renders.
 */
package app.debuginfo

interface ReportSection {
    fun getTitle(): String
    fun getValues(): List<Pair<String, String>>
}
