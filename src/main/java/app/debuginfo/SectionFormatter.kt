/*
 * Renders a section as its title, a newline, and then each pair formatted by BulletLineFormatter
 * on its own line.
 */
package app.debuginfo

object SectionFormatter: (ReportSection) -> String {
    override fun invoke(section: ReportSection): String {
        val builder = StringBuilder()
        builder.append(section.getTitle())
        builder.append("\n")
        // An empty value list leaves just the title followed by a newline.
        builder.append(
            section.getValues().joinToString(
                separator = "\n",
                transform = BulletLineFormatter
            )
        )
        return builder.toString()
    }
}
