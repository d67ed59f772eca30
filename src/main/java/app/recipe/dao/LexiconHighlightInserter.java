package app.recipe.dao;

import app.cookbook.entity.LexiconHighlightEntity;

/**
 * The numeric id is bound directly, while headline and postText may be null. OR REPLACE overwrites
 * a highlight saved again with the same key.
 */
public final class LexiconHighlightInserter extends m5.h_2 {
      public LexiconHighlightInserter(m5.t_2 database, int type) {
                super(database, type);
            }

      @Override
      public final String b() {
                return "INSERT OR REPLACE INTO `lexicon_highlight` (`id`,`headline`,`postText`) VALUES (?,?,?)";
            }

      @Override
      public final void d(q5.f_2 stmt, Object o) {
                LexiconHighlightEntity entity = (LexiconHighlightEntity) o;
                stmt.B(entity.id, /* index = */ 1);
                String _tmpHeadline = entity.headline;
                if (_tmpHeadline == null) {
                          stmt.g0(/* index = */ 2);
                      } else {
                          stmt.P(_tmpHeadline, /* index = */ 2);
                      }
                String _tmpPostText = entity.postText;
                if (_tmpPostText == null) {
                          stmt.g0(/* index = */ 3);
                      } else {
                          stmt.P(_tmpPostText, /* index = */ 3);
                      }
            }
    }
