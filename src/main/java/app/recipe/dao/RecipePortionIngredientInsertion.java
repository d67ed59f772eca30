package app.recipe.dao;

import app.cookbook.entity.RecipePortionIngredientEntity;
import m5.h_2;
import m5.t_2;
import q5.f_2;

public final class RecipePortionIngredientInsertion extends h_2 {
    public RecipePortionIngredientInsertion(final t_2 database, final int i) {
        super(database, i);
    }

    @Override
    public String b() {
        // Seven columns; nullif turns an id of 0 into NULL, and a row clashing on a key is
        // replaced.
        return "INSERT OR REPLACE INTO `recipe_portion_ingredient` (`id`,`recipeId`,`groupId`,`index`,`text`,`ingredientId`,`localIngredientId`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    public void d(final f_2 sqLiteStatement, final Object item) {
        final RecipePortionIngredientEntity entity = (RecipePortionIngredientEntity) item;
        // Parameter numbers 1 to 7 follow the column list in b(); id, groupId and index have no
        // null branch.
        sqLiteStatement.B(entity.id, 1);
        if (entity.recipeId == null) {
            sqLiteStatement.g0(2);
        } else {
            sqLiteStatement.P(entity.recipeId, 2);
        }
        sqLiteStatement.B(entity.groupId, 3);
        sqLiteStatement.B(entity.index, 4);
        if (entity.text == null) {
            sqLiteStatement.g0(5);
        } else {
            sqLiteStatement.P(entity.text, 5);
        }
        // ingredientId and localIngredientId are checked independently, so a row may carry either,
        // both, or neither.
        if (entity.ingredientId == null) {
            sqLiteStatement.g0(6);
        } else {
            sqLiteStatement.P(entity.ingredientId, 6);
        }
        if (entity.localIngredientId == null) {
            sqLiteStatement.g0(7);
        } else {
            sqLiteStatement.P(entity.localIngredientId, 7);
        }
    }
}
