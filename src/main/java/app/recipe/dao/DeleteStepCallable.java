/*
 * Writes one RecipeRelatedVideo through the DAO's recipeRelatedVideoAdapter inside a transaction,
 * then returns Unit. setTransactionSuccessful runs only after a successful insert. A throwing
 * insert leaves the transaction unmarked, so the finally's endTransaction rolls it back.
 */
package app.recipe.dao;

import androidx.room.RoomDatabase;
import kotlin.Unit;

import app.cookbook.entity.RecipeRelatedVideo;

import java.util.concurrent.Callable;

public final class DeleteStepCallable implements Callable<Unit> {
    public final RecipeRelatedVideo entity;

    public DeleteStepCallable(RecipeDao2 dao, RecipeRelatedVideo entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Unit call() {
        RoomDatabase database = this.dao.database;
        database.beginTransaction();
        try {
            this.dao.recipeRelatedVideoAdapter.insert(this.entity);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }

    public final RecipeDao2 dao;
}
