package app.recipe.dao;

import java.util.concurrent.Callable;

public final class DeleteAllVideosCallable implements Callable<jh.n_2> {
    public final IngredientDaoImpl dao;

    public DeleteAllVideosCallable(IngredientDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public final jh.n_2 call() {
        m5.y_2 trimmer = dao.recentSearchTrimmer;
        m5.t_2 db = dao.database;
        // stmt is handed back through trimmer.c() in the outer finally, after k() in the inner
        // finally, whether t() succeeds or throws.
        final q5.f_2 stmt = trimmer.a();
        try {
            db.c();
            try {
                stmt.t();
                db.o();
                return jh.n_2.a;
            } finally {
                db.k();
            }
        } finally {
            trimmer.c(stmt);
        }
    }
}
