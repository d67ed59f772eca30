package app.recipe.dao;

import app.cookbook.entity.ToolCategoryCrossRef;
import java.util.concurrent.Callable;
import jh.n_2;
import m5.t_2;

/**
 * Runs one ToolCategoryCrossRef insert as a Callable inside the transaction opened by c() and
 * closed by k().
 */
public final class TransactionalInsertCrossTask implements Callable<Object> {
  public final ToolDao dao;
  public final ToolCategoryCrossRef entity;

  public TransactionalInsertCrossTask(final ToolDao dao, final ToolCategoryCrossRef entity) {
    this.dao = dao;
    this.entity = entity;
  }

  @Override
  public Object call() {
    final t_2 database = dao.database;
    // Insert inside a transaction: begin, mark successful, end
    database.c();
    try {
      dao.toolCategoryCrossInserter.e(entity);
      // Skipped if the insert throws; k() in the finally runs either way.
      database.o();
      return n_2.a;
    } finally {
      database.k();
    }
  }
}
