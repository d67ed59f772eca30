/*
 * A WorkManager worker that builds a DataUpdater from the injected DAOs, preferences and
 * ContentApi and then runs its update. The context and parameters are assisted, supplied at
 * creation time, while everything else comes from dependency injection.
 */
package dk.mitador.gocook.datasource

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.preferences.AppPreferences
import app.recipe.dao.PantryDao
import app.recipe.dao.RecipeDao
import app.recipe.dao.ShoppingDao
import app.update.ContentApi
import app.update.DataUpdater
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class LoadDataJob @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val recipeDao: RecipeDao,
    private val lexiconDao: PantryDao,
    private val videoDao: ShoppingDao,
    private val appPreferences: AppPreferences,
    private val goCookApi: ContentApi
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        DataUpdater(recipeDao, lexiconDao, videoDao, appPreferences, goCookApi).update()
        // Success is reported only after update returns. An exception thrown by update ends the
        // work as failed.
        return Result.success()
    }

}
