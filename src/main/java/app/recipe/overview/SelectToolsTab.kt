/*
 * Click handler that reports the TOOLS tab through its stored callback.
 */
package app.recipe.overview

class SelectToolsTab(private val onTabSelected: (DataUpdater) -> Unit) : () -> Unit {
    override fun invoke() {
        onTabSelected(DataUpdater.TOOLS)
    }
}
