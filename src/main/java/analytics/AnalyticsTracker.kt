/*
 * Declares the app's analytics operations, one method per tracked user action.
 * FirebaseAnalyticsTracker is the implementation shown. trackNavigation takes a Screen, a
 * direction flag and a back-stack depth, which that implementation reads as forward and depth.
 */
package analytics

interface AnalyticsTracker {
    fun trackSearch(query: String, resultCount: Int)
    fun trackRecipeStart(recipeId: String, recipeName: String)
    fun trackAlarmStarted(duration: Long)
    fun trackFavorite(recipeId: String, recipeName: String,favorite:Boolean)
    fun trackVideoPlay(videoId: String, videoTitle: String)
    fun trackChangeSize(recipeId: String, recipeName: String, size: String)
    fun trackViewTools(recipeId: String, recipeName: String)
    fun trackViewSummary(recipeId: String, recipeName: String)
    fun trackNavigation(screen: AnalyticsEvent.NavigationEvent.Screen, isNewDestination: Boolean, backStackSize: Int)
    fun trackViewRecipeDetails(recipeId: String, recipeName: String)
    fun trackRecipeCompleted(recipeId: String, recipeName: String)
    fun trackViewIngredient(ingredientId: String, ingredientTitle: String)
    fun trackAwardGiven(recipeId: String, recipeName: String, awardName: String)
}
