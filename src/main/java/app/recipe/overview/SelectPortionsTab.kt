/*
 * Click handler that reports the PORTIONS tab through its stored callback.
 */
package app.recipe.overview

class SelectPortionsTab(private val onTabSelected: (DataUpdater) -> Unit) : () -> Unit {
    override fun invoke() {
        onTabSelected(DataUpdater.PORTIONS)
    }
}
