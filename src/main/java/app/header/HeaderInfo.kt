/*
 * Immutable video header fields, all defaulting to empty; only media accepts null.
 */
package app.header

data class HeaderInfo(
    val title: String = "",
    val videoId : String = "",
    val media: String? = "",
    val description: String = "",
    val videoType: String = "",
    val videoUrl: String = "",
)
