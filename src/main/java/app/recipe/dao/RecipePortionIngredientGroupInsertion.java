package app.recipe.dao;

import app.cookbook.entity.RecipePortionIngredientGroupEntity;
import m5.h_2;
import m5.t_2;
import q5.f_2;

public final class RecipePortionIngredientGroupInsertion extends h_2 {
    public RecipePortionIngredientGroupInsertion(final t_2 database, final int i) {
        super(database, i);
    }

    @Override
    public String b() {
        // nullif turns an id of 0 into NULL; a row clashing on a key is replaced rather than
        // rejected.
        return "INSERT OR REPLACE INTO `recipe_portion_ingredient_group` (`id`,`recipeId`,`portionId`,`index`,`headline`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public void d(final f_2 sqLiteStatement, final Object item) {
        final RecipePortionIngredientGroupEntity entity = (RecipePortionIngredientGroupEntity) item;
        // id, portionId and index have no null branch; recipeId and headline may be stored as
        // NULL.
        sqLiteStatement.B(entity.id, 1);
        if (entity.recipeId == null) {
            sqLiteStatement.g0(2);
        } else {
            sqLiteStatement.P(entity.recipeId, 2);
        }
        sqLiteStatement.B(entity.portionId, 3);
        sqLiteStatement.B(entity.index, 4);
        if (entity.headline == null) {
            sqLiteStatement.g0(5);
        } else {
            sqLiteStatement.P(entity.headline, 5);
        }
    }
}
