/*
 * Redraws RecipeDetailsActivity's tab indicator whenever a() is called, and does nothing while the
 * indicator field is still null.
 */
package dk.mitador.gocook;

final class TabIndicatorInvalidator implements com.b.a.a_2.a_3 {

  TabIndicatorInvalidator(final RecipeDetailsActivity activity) {
    this.activity = activity;
  }

  final RecipeDetailsActivity activity;

  @Override
  public final void a() {
    if (activity.tabIndicator != null) {
      activity.tabIndicator.invalidate();
    }
  }
}
