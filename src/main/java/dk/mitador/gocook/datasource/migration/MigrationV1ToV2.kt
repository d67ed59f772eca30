/*
 * Creates the recipe_progress table when a database moves between the two versions the caller
 * passes in.
 */
package dk.mitador.gocook.datasource.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/** Version 2 added the saved step progress of a recipe. */
class MigrationV1ToV2(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Each recipe has at most one row because recipeId is the primary key, and IF NOT EXISTS
        // leaves an existing table untouched.
        db.execSQL("CREATE TABLE IF NOT EXISTS `recipe_progress` (`recipeId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `completedSteps` TEXT NOT NULL, PRIMARY KEY(`recipeId`))")
    }
}
