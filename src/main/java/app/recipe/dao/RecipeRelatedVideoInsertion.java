package app.recipe.dao;

import app.cookbook.entity.RecipeRelatedVideo;
import m5.h_2;
import m5.t_2;
import q5.f_2;

public final class RecipeRelatedVideoInsertion extends h_2 {
    public RecipeRelatedVideoInsertion(final t_2 database, final int i) {
        super(database, i);
    }

    @Override
    public String b() {
        // A pair clashing on a key replaces the existing row instead of failing.
        return "INSERT OR REPLACE INTO `recipe_related_video` (`recipeId`,`videoId`) VALUES (?,?)";
    }

    @Override
    public void d(final f_2 sqLiteStatement, final Object item) {
        final RecipeRelatedVideo entity = (RecipeRelatedVideo) item;
        // recipeId and videoId are null-checked separately, so either may be stored as NULL.
        if (entity.recipeId == null) {
            sqLiteStatement.g0(1);
        } else {
            sqLiteStatement.P(entity.recipeId, 1);
        }
        if (entity.videoId == null) {
            sqLiteStatement.g0(2);
        } else {
            sqLiteStatement.P(entity.videoId, 2);
        }
    }
}
