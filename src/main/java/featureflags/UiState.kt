/*
 * Holds the flag rows the dialog renders.
 */
package featureflags

data class UiState(
    val flags: List<FeatureFlagItem>
) {
    /**
     * Computed once at construction; false for an empty list.
     */
    val anyTampered: Boolean = flags.any(FeatureFlagItem::wasTampered)
}
