package app.recipe.dao;

import app.cookbook.entity.RecipePortionEntity;
import m5.h_2;
import m5.t_2;
import q5.f_2;

public final class RecipePortionInsertion extends h_2 {
    public RecipePortionInsertion(final t_2 database, final int i) {
        super(database, i);
    }

    @Override
    public String b() {
        // nullif turns an id of 0 into NULL; a row clashing on a key is replaced rather than
        // rejected.
        return "INSERT OR REPLACE INTO `recipe_portion` (`id`,`recipeId`,`index`,`text`,`defaultPortion`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public void d(final f_2 sqLiteStatement, final Object item) {
        final RecipePortionEntity entity = (RecipePortionEntity) item;
        sqLiteStatement.B(entity.id, 1);
        if (entity.recipeId == null) {
            sqLiteStatement.g0(2);
        } else {
            sqLiteStatement.P(entity.recipeId, 2);
        }
        sqLiteStatement.B(entity.index, 3);
        if (entity.text == null) {
            sqLiteStatement.g0(4);
        } else {
            sqLiteStatement.P(entity.text, 4);
        }
        // The boolean is stored as an integer: true becomes 1, false becomes 0.
        final int _tmp = entity.defaultPortion ? 1 : 0;
        sqLiteStatement.B(_tmp, 5);
    }
}
