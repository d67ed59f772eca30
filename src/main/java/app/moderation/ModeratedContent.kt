/*
 * Pairs one highlight section with an ordered list of further sections.
 */
package app.moderation

data class ModeratedContent<T>(
    val highlights: ModeratedContentSection<T>,
    val sections: List<ModeratedContentSection<T>>
)
