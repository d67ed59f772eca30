package app.recipe.dao;

import a3.ErrorMessageBuilder;
import app.brirodor.RecipeUtils;

import java.util.List;
import java.util.concurrent.Callable;

public final class DeleteHighlightsNotInCallable implements Callable<jh.n_2> {
    public final VideoDaoImpl dao;
    public final List<Long> ids;

    public DeleteHighlightsNotInCallable(VideoDaoImpl dao, List<Long> ids) {
        this.dao = dao;
        this.ids = ids;
    }

    @Override
    public final jh.n_2 call() {
        // Placeholders are generated for ids.size() values and bound 1-based. For example, ids [5,
        // null, 9] bind 5 at 1, null through g0 at 2, and 9 at 3.
        StringBuilder sb = ErrorMessageBuilder.d("DELETE FROM video_highlight WHERE id NOT IN (");
        RecipeUtils.appendPlaceholders(this.ids.size(), sb);
        sb.append(")");
        String sql = sb.toString();

        VideoDaoImpl dao = this.dao;
        q5.f_2 statement = dao.database.d(sql);

        int index = 1;
        for (Long id : ids) {
            if (id == null) {
                statement.g0(index);
            } else {
                statement.B(id, index);
            }
            index++;
        }

        // The statement is built and bound before c(). Only t() and o() sit inside the c()/k()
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
