/*
 * Implements l_2: b casts its argument to k_2, passes it to the DAO's fillPortionIngredientGroups,
 * and returns n_2.a.
 */
package app.recipe.dao;

import m0.k_2;
import wh.l_2;

import jh.n_2;

public final class ResultConsumer implements l_2 {
  public final RecipeDao dao;

  public ResultConsumer(final RecipeDao dao) {
    this.dao = dao;
  }

  @Override
  public Object b(final Object o) {
    final k_2 value = (k_2) o;
    dao.fillPortionIngredientGroups(value);
    return n_2.a;
  }
}
