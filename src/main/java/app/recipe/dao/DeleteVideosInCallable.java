package app.recipe.dao;

import a3.ErrorMessageBuilder;
import app.brirodor.RecipeUtils;

import java.util.List;
import java.util.concurrent.Callable;

public final class DeleteVideosInCallable implements Callable<jh.n_2> {
    public final VideoDaoImpl dao;
    public final List<String> ids;

    public DeleteVideosInCallable(VideoDaoImpl dao, List<String> ids) {
        this.dao = dao;
        this.ids = ids;
    }

    @Override
    public final jh.n_2 call() {
        // Placeholders are generated for ids.size() values and bound 1-based. For example, ids
        // ["a", null] bind "a" at 1 and null through g0 at 2.
        StringBuilder sb = ErrorMessageBuilder.d("DELETE FROM video WHERE id IN (");
        RecipeUtils.appendPlaceholders(this.ids.size(), sb);
        sb.append(")");
        String sql = sb.toString();

        VideoDaoImpl dao = this.dao;
        q5.f_2 statement = dao.database.d(sql);

        int index = 1;
        for (String id : ids) {
            if (id == null) {
                statement.g0(index);
            } else {
                statement.P(id, index);
            }
            index++;
        }

        // Compiling and binding happen before c(). Only t() and o() are inside the c()/k()
        // bracket.
        m5.t_2 database = dao.database;
        database.c();
        try {
            statement.t();
            database.o();
            return jh.n_2.a;
        } finally {
            database.k();
        }
    }
}
