/*
 * Inserts one ToolEntity through the DAO's toolInserter inside a database transaction and returns
 * Unit.INSTANCE when it is done.
 */
package app.recipe.dao;

import androidx.room.RoomDatabase;
import kotlin.Unit;

import app.cookbook.entity.ToolEntity;
import java.util.concurrent.Callable;

public final class TransactionalInsertTask implements Callable<Object> {
  public final IngredientDaoImpl dao;
  public final ToolEntity entity;

  public TransactionalInsertTask(final IngredientDaoImpl dao, final ToolEntity entity) {
    this.dao = dao;
    this.entity = entity;
  }

  @Override
  public Object call() {
    final RoomDatabase database = dao.database;
    // Insert inside a transaction: begin, mark successful, end
    database.beginTransaction();
    try {
      dao.toolInserter.insert(entity);
      // If insert throws, this line is skipped, so endTransaction rolls the insert back.
      database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      database.endTransaction();
    }
  }
}
