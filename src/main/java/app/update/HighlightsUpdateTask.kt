/*
 * Fetches highlights once, then updates recipe, video and lexicon highlights in turn.
 */
package app.update

internal suspend fun DataUpdater.highlightsUpdate()
{
    val highlights=goCookApi.getHighlights()
    updateRecipeHighlights(highlights)
    updateVideoHighlights(highlights)
    updateLexiconHighlights(highlights)
}
