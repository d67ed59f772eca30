package app.recipe.dao;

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
        final m5.t_2 _db = _this.database;
        // g() and o() run between c() and k(). Because k() is in finally, it runs even when g()
        // throws, and o() is then skipped.
        _db.c();
        final Long _result;
        try {
            _result = _this.lexiconModeratedInserter.g(this.entity);
            _db.o();
        } finally {
            _db.k();
        }
        return _result;
    }
}
