/*
 * Video content for the school screen: an optional featured section plus ordered sections, both
 * empty by default.
 */
package app.moderation2

data class ModeratedContent(
    val selected: ModeratedContentSection? = null,
    val sections: List<ModeratedContentSection> = listOf()
)
