package app.recipe.dao;

import android.database.Cursor;

import app.convert.TypeConvertersKt;
import app.cookbook.entity.RecipeProgress;

import java.time.OffsetDateTime;
import java.util.concurrent.Callable;

/**
 * Returns a RecipeProgress built from the first row, or null when the query yields no rows. Any
 * further rows are ignored.
 */
public final class LoadRecipeProgressCallable implements Callable {
    public final RecipeDao2 database;
    public final m5.v_2 query;

    public LoadRecipeProgressCallable(RecipeDao2 dao, m5.v_2 sqlQuery) {
        this.database = dao;
        this.query = sqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Long lValueOf;
        String completedSteps;
        RecipeProgress recipeProgress;
        RecipeDao2 recipeDao2 = this.database;
        m5.v_2 sqlQuery = this.query;
        Cursor cursorQuery = o5.b_2.b(recipeDao2.database, sqlQuery, false);
        try {
            int recipeIdColumn = o5.a_2.b(cursorQuery, "recipeId");
            int timestampColumn = o5.a_2.b(cursorQuery, "timestamp");
            int completedStepsColumn = o5.a_2.b(cursorQuery, "completedSteps");
            if (cursorQuery.moveToFirst()) {
                String recipeId = cursorQuery.isNull(recipeIdColumn) ? null : cursorQuery.getString(recipeIdColumn);
                // A NULL timestamp reaches toOffsetDateTime as null rather than being read as a
                // number.
                if (cursorQuery.isNull(timestampColumn)) {
                    lValueOf = null;
                } else {
                    lValueOf = Long.valueOf(cursorQuery.getLong(timestampColumn));
                }
                recipeDao2.converters.getClass();
                OffsetDateTime offsetDateTime = TypeConvertersKt.toOffsetDateTime(lValueOf);
                if (cursorQuery.isNull(completedStepsColumn)) {
                    completedSteps = null;
                } else {
                    completedSteps = cursorQuery.getString(completedStepsColumn);
                }
                recipeProgress = new RecipeProgress(recipeId, offsetDateTime, completedSteps);
            } else {
                recipeProgress = null;
            }
            return recipeProgress;
        } finally {
            // l() follows close() in finally, so it runs once per call, also when reading fails.
            cursorQuery.close();
            sqlQuery.l();
        }
    }
}
