/*
 * Binds a RecipeRelatedVideo into an insert-or-replace on recipe_related_video, linking a text
 * recipe id to a text video id.
 */
package app.recipe.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cookbook.entity.RecipeRelatedVideo;

public final class RecipeRelatedVideoInsertion extends EntityInsertionAdapter {
    public RecipeRelatedVideoInsertion(final RoomDatabase database, final int i) {
        super(database);
    }

    @Override
    public String createQuery() {
        // The column order is recipeId, then videoId, matching bind positions 1 and 2. A
        // conflicting row is replaced.
        return "INSERT OR REPLACE INTO `recipe_related_video` (`recipeId`,`videoId`) VALUES (?,?)";
    }

    @Override
    public void bind(final SupportSQLiteStatement sqLiteStatement, final Object item) {
        final RecipeRelatedVideo entity = (RecipeRelatedVideo) item;
        // A null recipeId or videoId is bound as NULL rather than left unbound.
        if (entity.recipeId == null) {
            sqLiteStatement.bindNull(1);
        } else {
            sqLiteStatement.bindString(1, entity.recipeId);
        }
        if (entity.videoId == null) {
            sqLiteStatement.bindNull(2);
        } else {
            sqLiteStatement.bindString(2, entity.videoId);
        }
    }
}
