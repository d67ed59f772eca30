package app.recipe.dao;

import app.cookbook.entity.LexiconModeratedEntity;

/**
 * Only the numeric id is stored, and it is bound without a null branch.
 */
public final class LexiconModeratedInserter extends m5.h_2 {
      public LexiconModeratedInserter(m5.t_2 database, int type) {
                super(database, type);
            }

      @Override
      public final String b() {
                return "INSERT OR REPLACE INTO `lexicon_moderated` (`id`) VALUES (?)";
            }

      @Override
      public final void d(q5.f_2 stmt, Object o) {
                stmt.B(((LexiconModeratedEntity) o).id, /* index = */ 1);
            }
    }
