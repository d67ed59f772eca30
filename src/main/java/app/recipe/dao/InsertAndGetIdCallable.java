package app.recipe.dao;

import androidx.room.RoomDatabase;

import app.cookbook.entity.LexiconModeratedEntity;

import java.util.concurrent.Callable;

public final class InsertAndGetIdCallable implements Callable<Long>{
    public final IngredientDaoImpl dao;
    public final LexiconModeratedEntity entity;

    public InsertAndGetIdCallable(IngredientDaoImpl dao, final LexiconModeratedEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Long call() {
        final IngredientDaoImpl _this = this.dao;
        final RoomDatabase _db = _this.database;
        // g() and o() run between c() and k(). Because k() is in finally, it runs even when g()
        // throws, and o() is then skipped.
        _db.beginTransaction();
        final Long _result;
        try {
            _result = _this.lexiconModeratedInserter.insertAndReturnId(this.entity);
            _db.setTransactionSuccessful();
        } finally {
            _db.endTransaction();
        }
        return _result;
    }
}
