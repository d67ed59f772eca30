package app.recipe.dao;

import app.cookbook.entity.KeywordSoundExEntity;
import m5.h_2;
import m5.t_2;
import q5.f_2;

public final class KeywordSoundexInsertion extends h_2 {
    public KeywordSoundexInsertion(final t_2 database, final int i) {
        super(database, i);
    }

    @Override
    public String b() {
        // nullif turns an id of 0 into NULL; a key clash replaces the old row.
        return "INSERT OR REPLACE INTO `keyword_soundex` (`id`,`keyword`,`soundEx`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    public void d(final f_2 sqLiteStatement, final Object item) {
        final KeywordSoundExEntity entity = (KeywordSoundExEntity) item;
        // keyword and soundEx are each null-checked on their own, so either can be stored as NULL.
        sqLiteStatement.B(entity.id, 1);
        if (entity.keyword == null) {
            sqLiteStatement.g0(2);
        } else {
            sqLiteStatement.P(entity.keyword, 2);
        }
        if (entity.soundEx == null) {
            sqLiteStatement.g0(3);
        } else {
            sqLiteStatement.P(entity.soundEx, 3);
        }
    }
}
