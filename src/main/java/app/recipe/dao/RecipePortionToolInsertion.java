package app.recipe.dao;

import app.cookbook.entity.RecipePortionToolEntity;
import m5.h_2;
import m5.t_2;
import q5.f_2;

public final class RecipePortionToolInsertion extends h_2 {
    public RecipePortionToolInsertion(final t_2 database, final int i) {
        super(database, i);
    }

    @Override
    public String b() {
        // nullif turns an id of 0 into NULL; OR REPLACE swaps out any row that clashes on a key
        // instead of failing.
        return "INSERT OR REPLACE INTO `recipe_portion_tool` (`id`,`recipeId`,`groupId`,`index`,`text`,`toolId`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    public void d(final f_2 sqLiteStatement, final Object item) {
        final RecipePortionToolEntity entity = (RecipePortionToolEntity) item;
        // Parameter numbers follow the column list in b(); id, groupId and index have no null
        // branch.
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
        if (entity.toolId == null) {
            sqLiteStatement.g0(6);
        } else {
            sqLiteStatement.P(entity.toolId, 6);
        }
    }
}
