/*
 * A fixed ReportSection that returns the given title and the very same list, so later changes to
 * that list show through.
 */
package app.debuginfo

class SimpleSection(
    private val title: String,
    private val values: ArrayList<Pair<String, String>>
 ) : ReportSection {
    override fun getTitle(): String = title
    override fun getValues(): List<Pair<String, String>> = values
}
