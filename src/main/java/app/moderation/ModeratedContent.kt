package app.moderation

/**
 * Pairs one highlight section with any number of focus sections, possibly none.
 */
data class ModeratedContent<T>(
    val highlight: ModeratedContentSection<T>,
    val focusSections: List<ModeratedContentSection<T>>
)
