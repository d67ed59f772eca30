/*
 * Click handler that reports the OVERVIEW tab through its stored callback.
 */
package app.recipe.overview

class SelectOverviewTab(private val onTabSelected: (DataUpdater) -> Unit) : () -> Unit {
    override fun invoke() {
        onTabSelected(DataUpdater.OVERVIEW)
    }
}
