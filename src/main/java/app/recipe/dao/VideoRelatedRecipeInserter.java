package app.recipe.dao;

import app.cookbook.entity.VideoRelatedRecipe;

import database.DatabaseHandle;
import database.InsertionAdapter;
import sqlite.SqlStatement;

/**
 * Writes a video-to-recipe link. A colliding key is skipped, so repeating the same link is
 * harmless.
 */
public final class VideoRelatedRecipeInserter extends InsertionAdapter {
    @Override
    public String createSql() {
        return "INSERT OR IGNORE INTO `video_related_recipe` (`videoId`,`recipeId`) VALUES (?,?)";
    }

    @Override
    public void bind(SqlStatement statement, Object item) {
        VideoRelatedRecipe entity = (VideoRelatedRecipe) item;
        if (entity.videoId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(entity.videoId, 1);
        }

        if (entity.recipeId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(entity.recipeId, 2);
        }
    }

    public VideoRelatedRecipeInserter(DatabaseHandle database, int mode) {
        super(database, mode);
    }
}
