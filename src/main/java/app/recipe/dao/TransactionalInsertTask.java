package app.recipe.dao;

import app.cookbook.entity.ToolEntity;
import java.util.concurrent.Callable;
import jh.n_2;
import m5.t_2;

/**
 * Runs one ToolEntity insert as a Callable; the insert and o() sit inside the transaction that c()
 * opens and k() closes.
 */
public final class TransactionalInsertTask implements Callable<Object> {
  public final ToolDao dao;
  public final ToolEntity entity;

  public TransactionalInsertTask(final ToolDao dao, final ToolEntity entity) {
    this.dao = dao;
    this.entity = entity;
  }

  @Override
  public Object call() {
    final t_2 database = dao.database;
    // Insert inside a transaction: begin, mark successful, end
    database.c();
    try {
      dao.toolInserter.e(entity);
      // Reached only when the insert returns normally; if it throws, this is skipped and the
      // finally still runs k().
      database.o();
      return n_2.a;
    } finally {
      database.k();
    }
  }
}
