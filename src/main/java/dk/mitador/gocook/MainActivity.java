/*
 * Runs the home screen. When DatabaseUpgradeLoader.isFullUpgradeRequired() is true, it covers the
 * UI with a loading overlay and passes the upgrade work to upgradeLoaderCallbacks. Otherwise it
 * goes straight to starting DataLoaderService for stale data and calling showCompetitionBanner.
 * Both paths end in those same two steps, so on an upgrade they run only after the upgrade
 * succeeds. The public on...Click methods each take one View, the shape Android requires of
 * android:onClick handlers, and each starts another screen or dismisses the banner. One shared
 * touch listener darkens the navigation images while they are pressed.
 */
package dk.mitador.gocook;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.a.c;
import android.support.v4.app.p;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import dk.mitador.gocook.database.DatabaseUpgradeLoader;
import dk.greenerpastures.android.HideViewAnimationListener;

import java.util.Calendar;

/*
 * Main entry activity with the navigation buttons and logos.
 */
public class MainActivity extends BaseActivity {

  private static final String TAG = BaseActivity.class.getSimpleName();
  /**
   * String.hashCode is defined by the Java language spec, so this id is the same value on every
   * launch and every device.
   */
  private static final int DATABASE_UPGRADE_LOADER_ID = "database_upgrader".hashCode();
  /**
   * Shared by the five views wired in onCreate. The cast in onTouch means it must only be attached
   * to ImageViews.
   */
  private final View.OnTouchListener pressFeedbackListener = new View.OnTouchListener() {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
      final ImageView imageView = (ImageView) view;
      final int action = event.getAction();
      switch (action) {
        // 0x40000000 is black at alpha 0x40 (about 25%) tinting the image while pressed. CANCEL
        // clears it too, so an interrupted gesture doesn't leave the image darkened.
        case MotionEvent.ACTION_DOWN: imageView.setColorFilter(0x40000000); break;
        case MotionEvent.ACTION_UP: case MotionEvent.ACTION_CANCEL: imageView.setColorFilter(0);
      }
      // Returning false leaves the event unconsumed, so the view's normal click handling still
      // runs after the tint is set.
      return false;
    }
  };

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);

    /* show a blocking loading indicator when doing huge DB upgrades */
    if (DatabaseUpgradeLoader.isFullUpgradeRequired()) {
      Log.i(TAG, "Database full upgrade required. Starting database replacement...");
      // Stays visible until the upgrade result arrives: it fades out on success, and on failure
      // the activity finishes instead.
      findViewById(R.id.loading_overlay).setVisibility(View.VISIBLE);
      // Passes the id and upgradeLoaderCallbacks to p. The data refresh and banner are left to the
      // callback's success branch, so they never run while the database is being replaced.
      p.a(this).a(DATABASE_UPGRADE_LOADER_ID, null, upgradeLoaderCallbacks).h();

    } else {
      /* start data reloading if the data is stale */
      if (DataLoaderService.isDataStale()) {
        startService(new Intent(this, DataLoaderService.class));
      }
      showCompetitionBanner();
    }

    /* setup navigation buttons click feedback */
    findViewById(R.id.btn_recipes).setOnTouchListener(pressFeedbackListener);
    findViewById(R.id.btn_cookingschool).setOnTouchListener(pressFeedbackListener);
    findViewById(R.id.btn_lexicon).setOnTouchListener(pressFeedbackListener);
    findViewById(R.id.logo).setOnTouchListener(pressFeedbackListener);
    findViewById(R.id.coop_logo).setOnTouchListener(pressFeedbackListener);

  }

  /*
   * Shows the competition banner within the competition period unless it has been dismissed.
   */
  private void showCompetitionBanner() {
    // clear() zeroes every field, milliseconds included, so the following set gives an exact
    // instant in the default time zone.
    Calendar competitionStartDate = Calendar.getInstance();
    competitionStartDate.clear();
    competitionStartDate.set(2019, 8, 23, 0, 0, 0);
    Calendar competitionEndDate = Calendar.getInstance();
    competitionEndDate.clear();
    // This overload takes no seconds argument; seconds and milliseconds stay zero from clear().
    competitionEndDate.set(2020, 0, 1, 23, 59);
    long current = System.currentTimeMillis();
    // Both bounds are exclusive: a current time exactly equal to either instant counts as outside
    // the period.
    boolean withinCompetitionDates = competitionStartDate.getTimeInMillis() < current && current < competitionEndDate.getTimeInMillis();
    // Defaults to false, so the banner shows until onDismissCompetitionClick writes true under
    // this same key.
    boolean competitionBannerDismissed = getPreferences(MODE_PRIVATE).getBoolean("competition_banner_dismissed_2014", false);
    if (withinCompetitionDates && !competitionBannerDismissed) {
      ((ViewStub) findViewById(R.id.competition_stub)).inflate().startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_up));
    }
  }

  /**
   * Makes both the button and the banner unclickable first, so taps during the slide-down don't
   * trigger it again. HideViewAnimationListener is given the frame that the slide-down animation
   * moves.
   */
  public void onDismissCompetitionClick(final View view) {
    view.setClickable(false);
    findViewById(R.id.competition_banner).setClickable(false);
    final View bannerFrame = findViewById(R.id.competition_banner_frame);
    final Animation slideDownAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_down);
    slideDownAnimation.setAnimationListener(new HideViewAnimationListener(bannerFrame));
    bannerFrame.startAnimation(slideDownAnimation);
    // Persisted so that showCompetitionBanner skips the banner on later launches. apply() writes
    // in the background and does not block the click.
    getPreferences(MODE_PRIVATE).edit().putBoolean("competition_banner_dismissed_2014", true).apply();
  }

  public void onRecipesClick(final View view) {
    startActivity(new Intent(this, RecipesActivity.class));
  }

  public void onLexiconClick(final View view) {
    startActivity(new Intent(this, LexiconActivity.class));
  }

  public void onCookingSchoolClick(final View view) {
    startActivity(new Intent(this, CookingSchoolActivity.class));
  }

  /**
   * Only this page sets extra_open_links_internally; the about page in onInfoButtonClick does not.
   */
  public void onEnterCompetitionClick(final View view) {
    final Intent intent = new Intent(this, WebViewActivity.class);
    intent.putExtra("extra_url", "http://cooking-app.example/content/vind-en-ipad");
    intent.putExtra("extra_title", getString(R.string.competition));
    intent.putExtra("extra_open_links_internally", true);
    startActivity(intent);
  }

  public void onInfoButtonClick(final View view) {
    final Intent intent = new Intent(this, WebViewActivity.class);
    intent.putExtra("extra_url", "http://files.platform.example/about-pages/app-android.html");
    intent.putExtra("extra_title", getString(R.string.about));
    startActivity(intent);
  }

  /**
   * The logo opens the same page as the info button.
   */
  public void onLogoClick(final View view) {
    onInfoButtonClick(view);
  }

  /**
   * a(int, Bundle) builds a DatabaseUpgradeLoader with the application context, and a(c, Boolean)
   * handles its Boolean result. c_() has no work because nothing from a result is kept.
   */
  private p.a_2<Boolean> upgradeLoaderCallbacks = new p.a_2<Boolean>() {

    @Override
    public final c<Boolean> a(final int id, final Bundle args) {
      return new DatabaseUpgradeLoader(getApplicationContext());
    }

    @Override
    public final void c_() {
    }

    @Override
    public final void a(final c<Boolean> loader, final Boolean success) {
      // On true, fades the overlay out and then repeats the stale-data check and banner step that
      // onCreate runs when no upgrade is needed. On false, shows an error toast and closes the
      // screen.
      if (success) {
        Log.i(TAG, "Successfully completed database upgrade...");
        final View loadingOverlayView = findViewById(R.id.loading_overlay);
        final Animation fadeOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out_short);
        fadeOut.setAnimationListener(new HideViewAnimationListener(loadingOverlayView));
        loadingOverlayView.startAnimation(fadeOut);

        if (DataLoaderService.isDataStale()) {
          final Intent intent = new Intent(getApplicationContext(), DataLoaderService.class);
          startService(intent);
        }

        showCompetitionBanner();

      } else {
        Toast.makeText(getApplicationContext(), R.string.database_upgrade_error, Toast.LENGTH_LONG).show();
        finish();
      }
    }
  };
}
