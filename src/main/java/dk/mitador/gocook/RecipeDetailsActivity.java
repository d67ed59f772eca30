/*
 * Shows one recipe as pages: two fixed tabs for details and ingredients, then one StepFragment
 * page per counted howto step. onCreate reads the recipe id and the optional title and image
 * extras. If either extra is missing, a recipe query runs first and then chains to a step-count
 * query; otherwise only the step count is queried. The count result builds StepsPagerAdapter and
 * wires it to the ViewPager and TabPageIndicator. A timer panel view is added to and removed from
 * root, driven by the timer manager's observer and the menu, and App.isTimerFragmentHidden
 * remembers the user's choice. a(int) shows a one-time overlay past the fixed tabs, and completed
 * steps are kept in the check mark store.
 */
package dk.mitador.gocook;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.p;
import android.support.v4.app.q;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import dk.mitador.gocook.StepsPagerAdapter.StepInfo;
import dk.mitador.gocook.model.CheckMarkStore;
import dk.greenerpastures.android.DatabaseCursorLoader;
import dk.greenerpastures.android.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class RecipeDetailsActivity extends BaseActivity implements p.a_2<Cursor>, ViewPager.e {

  /**
   * Bundle key for the current pager page, written in onSaveInstanceState and read back in
   * onCreate.
   */
  private static final String CURRENT_PAGE_KEY = RecipeDetailsActivity.class.getName()+".current_page";
  private static final int RECIPE_LOADER_ID = "recipe_loader".hashCode();
  private static final int STEPS_COUNT_LOADER_ID = "steps_count_loader".hashCode();
  /**
   * The fixed pages at positions 0 and 1, added first, so step i ends up at position i + 2.
   */
  private static final List<StepInfo> DEFAULT_STEPS =
    com.google.common.b.i.a(new StepInfo(RecipeDetailsFragment.class.getName(), R.drawable.ic_tab_details_selector, -1), new StepInfo(RecipeIngredientsFragment.class.getName(), R.drawable.ic_tab_ingredients_selector, -1));
  long recipeId;
  StepsPagerAdapter pagerAdapter;
  ViewPager viewPager;
  TabPageIndicator tabIndicator;
  private String title;
  private String imagePath;
  private String url;
  private boolean favorite;
  private ViewGroup root;
  private View timerFragment;
  private List<StepInfo> stepInfos;
  /**
   * -1 means there is no page to restore. It is reset after its first use so a later count result
   * doesn't jump back to it.
   */
  private int restoredPage = -1;
  int defaultPortions = 4;
  /**
   * Re-checks the timer panel on every change the timer manager reports. Registered in onCreate
   * and unregistered in onDestroy.
   */
  private DataSetObserver dataObserver = new DataSetObserver() {
    @Override
    public final void onChanged() {
      updateTimerVisibility();
    }
  };
  List<StepListener> stepListeners = new ArrayList<>();

  public static void start(Context context, long recipeId, String title, String imagePath, String originalUrl, boolean favorite) {
    context.startActivity(createIntent(context, recipeId, title, imagePath, originalUrl, favorite));
  }

  /**
   * The extra keys must match those read in onCreate; without recipe_id, onCreate finishes the
   * activity.
   */
  public static Intent createIntent(Context context, long recipeId, String title, String imagePath, String originalUrl, boolean favorite) {
    Intent intent = new Intent(context, RecipeDetailsActivity.class);
    intent.putExtra("recipe_id", recipeId);
    intent.putExtra("title", title);
    intent.putExtra("image_path", imagePath);
    intent.putExtra("url", originalUrl);
    intent.putExtra("is_favorite", favorite);
    return intent;
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_recipe);
    e().a().a(true);
    recipeId = getIntent().getLongExtra("recipe_id", -1);
    // -1 is the default when recipe_id is absent. Returning right after finish() stops the rest of
    // setup from running without a recipe.
    if (recipeId == -1) {
      Toast.makeText(this, getString(R.string.error_cannot_find_recipe), Toast.LENGTH_SHORT).show();
      finish();
      return;
    }
    root = (ViewGroup) findViewById(R.id.root);
    timerFragment = findViewById(R.id.timer_fragment);
    viewPager = (ViewPager) findViewById(R.id.view_pager);
    tabIndicator = (TabPageIndicator) findViewById(R.id.tabs);
    // Only stored here; it is applied once the pager exists, in the step-count result.
    if (savedInstanceState != null) restoredPage = savedInstanceState.getInt(CURRENT_PAGE_KEY, -1);
    // If the user hid the panel, it stays removed even while timers run; otherwise its visibility
    // follows whether timers exist.
    if (!App.isTimerFragmentHidden()) {
      updateTimerVisibility();
    } else {
      hideTimerFragment();
      super.invalidateOptionsMenu();
    }
    App.getTimerManager().registerObserver(dataObserver);
    title = getIntent().getStringExtra("title");
    imagePath = getIntent().getStringExtra("image_path");
    url = getIntent().getStringExtra("url");
    favorite = getIntent().getBooleanExtra("is_favorite", false);
    // A missing title or image path triggers the recipe query, which then starts the count query
    // itself. With both present, the title is set now and only the count is queried.
    if (title == null || imagePath == null) {
      p.a(this).a(RECIPE_LOADER_ID, null, this);
    } else {
      setTitle(title);
      p.a(this).a(STEPS_COUNT_LOADER_ID, null, this);
    }
  }

  private void updateTimerVisibility() {
    // Adds the panel only when timers exist, it isn't already in root, and the user hasn't hidden
    // it. It removes the panel once no timers remain. Both branches invalidate the menu because
    // onCreateOptionsMenu offers the timers item only while timers exist.
    final boolean showTimers = !com.google.common.b.j.a(App.getTimerManager().timers).isEmpty();
    if (showTimers && !isTimerFragmentShown() && !App.isTimerFragmentHidden()) {
      showTimerFragment();
      invalidateOptionsMenu();
    } else if (!showTimers && isTimerFragmentShown()) {
      root.removeView(timerFragment);
      invalidateOptionsMenu();
    }
  }

  private void showTimerFragment() {
    if (!isTimerFragmentShown()) {
      timerFragment.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
    // Index 0 places the panel above the pager. Both callers check that it isn't already in root,
    // because adding a view that already has a parent throws.
    root.addView(timerFragment, 0);
    App.setTimerFragmentHidden(false);
  }

  private void hideTimerFragment() {
    if (isTimerFragmentShown()) {
      root.removeView(timerFragment);
    }
    // Sets the flag even if the view was already gone, so updateTimerVisibility won't re-add the
    // panel on timer changes.
    App.setTimerFragmentHidden(true);
  }

  private boolean isTimerFragmentShown() {
    // Presence is judged by lookup in the hierarchy, because removeView detaches this same
    // instance and addView reattaches it.
    return findViewById(R.id.timer_fragment) != null;
  }

  @Override
  public final android.support.v4.a.c<Cursor> a(final int id, final Bundle args) {
    final SQLiteDatabase db = App.getDatabaseHelper().getReadableDatabase();
    final android.support.v4.a.c<Cursor> cursorLoader;
    if (id == RECIPE_LOADER_ID) {
      cursorLoader = new DatabaseCursorLoader(this, db, "SELECT title, image_path, url FROM recipes WHERE _id = ?", Long.toString(recipeId));
    } else {
      // Counts only howto rows stored for four portions, which sets the number of step pages.
      cursorLoader = new DatabaseCursorLoader(this, db, "SELECT COUNT(*) FROM recipe_elements WHERE recipe_id = ? AND type = 'howto' AND num_portions = 4 ORDER BY sort_order", Long.toString(recipeId));
    }
    return cursorLoader;
  }

  @Override
  public final void c_() {
    /* no actions */
  }

  public final void addStepListener(final StepListener stepListener) {
    stepListeners.add(stepListener);
  }

  public final void removeStepListener(final StepListener stepListener) {
    stepListeners.remove(stepListener);
  }

  @Override
  public final void a(final android.support.v4.a.c<Cursor> cursorLoader, final Cursor cursor) {
    // Branches on cursorLoader.f matching RECIPE_LOADER_ID; any other value is handled as the
    // step-count result.
    if (cursorLoader.f == RECIPE_LOADER_ID) {
      // A null or empty result keeps whatever came from the extras, but the count query still
      // follows, so the pages are built either way.
      if (cursor != null && cursor.getCount() > 0) {
        cursor.moveToFirst();
        title = cursor.getString(0);
        imagePath = cursor.getString(1);
        url = cursor.getString(2);
        setTitle(title);
      }
      p.a(this).a(STEPS_COUNT_LOADER_ID, null, this);
    } else {
      // A null or empty cursor counts as zero steps, which leaves only the two fixed pages.
      final int stepCount = cursor != null && cursor.moveToFirst() ? cursor.getInt(0) : 0;
      // +2 makes room for the two DEFAULT_STEPS; for example, 5 steps give a capacity of 7.
      final int capacity = stepCount + 2;
      com.google.common.b.e.a(capacity, "initialArraySize");
      final List<StepInfo> stepInfos = new ArrayList<>(capacity);
      stepInfos.addAll(DEFAULT_STEPS);
      final CheckMarkStore store = App.getCheckMarkStore(recipeId);
      for (int i = 0; i < stepCount; i++) {
        // Each step page starts completed when the stored check mark for index i is set; with no
        // store, every step starts unchecked.
        stepInfos.add(new StepInfo(StepFragment.class.getName(), -1, i, store != null && store.isChecked(i)));
      }
      this.stepInfos = stepInfos;
      // Rebuilt on every count result, using the title, image path and url held at that moment.
      pagerAdapter = new StepsPagerAdapter(this, d(), stepInfos, recipeId, title, imagePath, url, favorite);
      viewPager.setAdapter(pagerAdapter);
      tabIndicator.setTabFactory(pagerAdapter);
      tabIndicator.setViewPager(viewPager);
      tabIndicator.setOnPageChangeListener(this);
      // A saved page wins after recreation; otherwise the indicator's selected tab is pushed to the pager so both agree on the starting page.
      final int defaultItem = restoredPage >= 0 ? restoredPage : tabIndicator.getSelectedTabIndex();
      restoredPage = -1;
      viewPager.setCurrentItem(defaultItem);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Returning false when no timers exist means no menu is shown. updateTimerVisibility
    // invalidates the menu so this method runs again.
    boolean recipeTimersExist = !com.google.common.b.j.a(App.getTimerManager().timers).isEmpty();
    if (recipeTimersExist) {
      getMenuInflater().inflate(R.menu.timers, menu);
    }
    return recipeTimersExist;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    final SoundPlayer soundPool = App.getSoundPlayer();
    // Stops the applause stream only if one was recorded under R.raw.applause, so that sound ends
    // when this screen is destroyed.
    if (soundPool.streamIds.indexOfKey(R.raw.applause) >= 0) {
      soundPool.pool.stop(soundPool.streamIds.get(R.raw.applause));
    }
    // onCreate returns before registering when recipe_id is missing, and unregistering an observer
    // that is not registered throws IllegalStateException, so that exception is ignored.
    try {
      App.getTimerManager().unregisterObserver(dataObserver);
    } catch (IllegalStateException alreadyUnregistered) {}
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        final Intent upIntent = new Intent(this, RecipesActivity.class);
        upIntent.putExtra("recipe_id", recipeId);
        q.a(this, upIntent);
        return true;
      case R.id.menu_timers:
        // The menu item toggles the panel. Hiding it also sets the app-wide hidden flag, so timer
        // changes won't bring it back until it is shown from here.
        if (isTimerFragmentShown()) {
          hideTimerFragment();
        } else {
          showTimerFragment();
        }
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onResume() {
    super.onResume();
    /* restore the check mark store from the completed steps if it is missing */
    if (stepInfos != null && App.getCheckMarkStore(recipeId) == null) {
      for (StepInfo stepInfo : stepInfos) {
        if (stepInfo.isCompleted() && stepInfo.isStep()) App.setStepChecked(recipeId, stepInfo.stepIndex, true);
      }
    }
    App.trackPageView(String.format("cooking-app/android/opskrifter/%s", title));
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // viewPager is null when onCreate finished early because of a missing id.
    if (viewPager != null) {
      outState.putInt(CURRENT_PAGE_KEY, viewPager.getCurrentItem());
    }
  }

  /**
   * Counts only step pages marked completed, leaving out the two fixed tabs. pagerAdapter must
   * already exist, which means the count result must have arrived.
   */
  public final int countCompletedSteps() {
    int completedGroups = 0;
    for (StepInfo stepInfo : pagerAdapter.steps) {
      if (stepInfo.isStep() && stepInfo.isCompleted()) completedGroups++;
    }
    return completedGroups;
  }

  /**
   * Inflates layout_overlay_finish; a tap anywhere on it calls a(false) through dismissOverlay.
   */
  public final static class FinishOverlayFragment extends android.support.v4.app.c {

    @Override
    public final View a(final LayoutInflater inflater, final ViewGroup container) {
      final View view = inflater.inflate(R.layout.layout_overlay_finish, container, false);
      final RecipeDetailsActivity.FinishOverlayFragment fragment = this;
      view.setOnClickListener(v -> fragment.dismissOverlay(v));
      return view;
    }

    @Override
    public final void a(Bundle savedInstanceState) {
      super.a(savedInstanceState);
      a = 0;
      if (a == 2 || a == 3) {
        b = android.R.style.Theme_Panel;
      }
      b = R.style.OverlayDialogStyle;
    }

    private void dismissOverlay(View view) {
      a(false);
    }
  }

  @Override
  public final void a(final int position) {
    // Positions 0 and 1 are the fixed tabs, so position > 1 is a step page. The preference
    // defaults to true, so a fresh install shows the overlay once.
    if (position > 1 && App.getAppPreferences().getBoolean("show_step_overlay", true)) {
      /* once a step page is reached, show the overlay a single time */
      App.getAppPreferences().edit().putBoolean("show_step_overlay", false).commit();
      final android.support.v4.app.c finishOverlay = new FinishOverlayFragment();
      final android.support.v4.app.h fragmentManager = d();
      finishOverlay.h = false;
      finishOverlay.i = true;
      final android.support.v4.app.l transaction = fragmentManager.a();
      transaction.a(finishOverlay, "overlay");
      transaction.c();
    }
  }

  /**
   * The type registered through addStepListener and removed through removeStepListener.
   */
  public interface StepListener {
    void onStepChanged(int stepIndex);
  }
}
