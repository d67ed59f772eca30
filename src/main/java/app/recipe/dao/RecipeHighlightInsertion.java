package app.recipe.dao;

import app.cookbook.entity.RecipeHighlightEntity;
import m5.h_2;
import m5.t_2;
import q5.f_2;

public final class RecipeHighlightInsertion extends h_2 {
    public RecipeHighlightInsertion(final t_2 database, final int i) {
        super(database, i);
    }

    @Override
    public String b() {
        // Unlike the portion tables, id has no nullif, so an id of 0 is stored as 0.
        return "INSERT OR REPLACE INTO `recipe_highlight` (`id`,`headline`,`postText`) VALUES (?,?,?)";
    }

    @Override
    public void d(final f_2 sqLiteStatement, final Object item) {
        final RecipeHighlightEntity entity = (RecipeHighlightEntity) item;
        sqLiteStatement.B(entity.id, 1);
        // headline and postText are null-checked separately; highlightId-style numeric id has no
        // null branch.
        if (entity.headline == null) {
            sqLiteStatement.g0(2);
        } else {
            sqLiteStatement.P(entity.headline, 2);
        }
        if (entity.postText == null) {
            sqLiteStatement.g0(3);
        } else {
            sqLiteStatement.P(entity.postText, 3);
        }
    }
}
