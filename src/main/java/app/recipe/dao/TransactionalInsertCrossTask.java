/*
 * Inserts one ToolCategoryCrossRef through the DAO's toolCategoryCrossInserter inside a database
 * transaction. It returns Unit.INSTANCE, so it can run as a Callable.
 */
package app.recipe.dao;

import androidx.room.RoomDatabase;
import kotlin.Unit;

import app.cookbook.entity.ToolCategoryCrossRef;
import java.util.concurrent.Callable;

public final class TransactionalInsertCrossTask implements Callable<Object> {
  public final IngredientDaoImpl dao;
  public final ToolCategoryCrossRef entity;

  public TransactionalInsertCrossTask(final IngredientDaoImpl dao, final ToolCategoryCrossRef entity) {
    this.dao = dao;
    this.entity = entity;
  }

  @Override
  public Object call() {
    final RoomDatabase database = dao.database;
    // Insert inside a transaction: begin, mark successful, end
    database.beginTransaction();
    try {
      dao.toolCategoryCrossInserter.insert(entity);
      // If insert throws, this line is skipped, and endTransaction in finally rolls the insert
      // back instead of committing it.
      database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      database.endTransaction();
    }
  }
}
