/*
 * Reacts to a com.b.a.i animation through a(). When its fraction in animation.d reaches 0.5, it
 * swaps the view's text and background and redraws the recipe screen's tab indicator. On every
 * call it applies the first entry of animation.i_3 as both the X and the Y scale of the view.
 */
package dk.mitador.gocook;

import android.view.View;
import android.widget.TextView;

final class TextSwapAnimatorListener implements com.b.a.i.b {

  TextSwapAnimatorListener(final RecipeDetailsActivity activity, final View view, final String text, final int backgroundRes) {
    this.activity = activity;
    this.view = view;
    this.text = text;
    this.backgroundRes = backgroundRes;
    this.lastFraction = 0;
  }

  final View view;
  final String text;
  final int backgroundRes;
  final RecipeDetailsActivity activity;
  private float lastFraction;

  @Override
  public final void a(final com.b.a.i animation) {
    // lastFraction makes the swap fire once, on the first call that reaches 0.5 from at or below
    // it. For example, 0.4 then 0.6 swaps, while 0.6 then 0.7 does not.
    final float fraction = animation.d;
    /* swap text and background halfway through the animation */
    if (lastFraction <= 0.5f && fraction >= 0.5f) {
      ((TextView) view).setText(text);
      view.setBackgroundResource(backgroundRes);
      if (activity.tabIndicator != null) {
        activity.tabIndicator.invalidate();
      }
    }
    lastFraction = fraction;
    Float value = null;
    if (animation.i_3 != null && animation.i_3.length > 0) {
      value = (Float) animation.i_3[0].b();
    }
    final float scale = value;
    // The static flag com.b.c.a.a_2.a picks the path. If it is set, the scale goes through the
    // object from com.b.c.a.a_2.a(view), and fields b and c are rewritten only when they differ.
    // Otherwise setScaleX and setScaleY are called directly.
    if (com.b.c.a.a_2.a) {
      final com.b.c.a.a_2 proxy = com.b.c.a.a_2.a(view);
      if (proxy.b != scale) {
        proxy.a();
        proxy.b = scale;
        proxy.b();
      }
    } else {
      view.setScaleX(scale);
    }
    if (com.b.c.a.a_2.a) {
      final com.b.c.a.a_2 proxy = com.b.c.a.a_2.a(view);
      if (proxy.c != scale) {
        proxy.a();
        proxy.c = scale;
        proxy.b();
      }
      return;
    }
    view.setScaleY(scale);
  }
}
