package app.recipe.dao;

import app.cookbook.entity.LexiconHighlightCrossRef;

/**
 * Links a numeric highlight id to an ingredient or tool id. fetchHighlightIngredients and
 * fetchHighlightTools look up their lists by that highlightId.
 */
public final class LexiconHighlightCrossInserter extends m5.h_2 {
      public LexiconHighlightCrossInserter(m5.t_2 database, int type) {
                super(database, type);
            }

      @Override
      public final String b() {
                return "INSERT OR REPLACE INTO `lexicon_highlight_cross` (`highlightId`,`lexiconId`) VALUES (?,?)";
            }

      @Override
      public final void d(q5.f_2 stmt, Object o) {
                LexiconHighlightCrossRef entity = (LexiconHighlightCrossRef) o;
                stmt.B(entity.highlightId, /* index = */ 1);
                String _tmpLexiconId = entity.lexiconId;
                if (_tmpLexiconId == null) {
                          stmt.g0(/* index = */ 2);
                      } else {
                          stmt.P(_tmpLexiconId, /* index = */ 2);
                      }
            }
    }
