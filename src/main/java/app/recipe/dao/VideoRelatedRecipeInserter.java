/*
 * Insertion adapter that links a video to a recipe in video_related_recipe. INSERT OR IGNORE
 * leaves the stored row untouched when a pair conflicts, and loadRelatedRecipes joins through
 * these rows.
 */
package app.recipe.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cookbook.entity.VideoRelatedRecipe;


public final class VideoRelatedRecipeInserter extends EntityInsertionAdapter {
    @Override
    public String createQuery() {
        return "INSERT OR IGNORE INTO `video_related_recipe` (`videoId`,`recipeId`) VALUES (?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object item) {
        // Both ids are strings bound in column-list order, and each binds SQL NULL when null.
        VideoRelatedRecipe entity = (VideoRelatedRecipe) item;
        if (entity.videoId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.videoId);
        }

        if (entity.recipeId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.recipeId);
        }
    }

    public VideoRelatedRecipeInserter(RoomDatabase database, int mode) {
        super(database);
    }
}
