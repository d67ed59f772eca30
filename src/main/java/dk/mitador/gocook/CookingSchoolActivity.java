/*
 * Shows the cooking-school categories as swipeable pages under a tab strip. One
 * CategoryPagerAdapter, built over the fixed category list, creates CategoryFragment pages for the
 * ViewPager and also supplies the tab views. The pager gets its adapter before the tab indicator
 * is bound to it.
 */
package dk.mitador.gocook;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import dk.mitador.gocook.CategoryPagerAdapter.Category;
import dk.greenerpastures.android.TabPageIndicator;

public class CookingSchoolActivity extends BaseActivity {
    /**
     * Each entry pairs a display name with the drawable selector used for its tab.
     */
    private static final com.google.common.b.i<Category> categories = com.google.common.b.i.a(
            new Category("køkkentræningslejr", R.drawable.btn_kokkentraning_selector),
            new Category("frugt & grøntsager", R.drawable.btn_frugtgront_selector),
            new Category("dessert & bagværk", R.drawable.desserter_selector),
            new Category("fisk", R.drawable.fisk_skaldyr_selector),
            new Category("kartofler, ris, korn & pasta", R.drawable.btn_korn_kartofler_selector),
            new Category("kød, fjerkræ & æg", R.drawable.btn_kod_fjer_ag_selector));

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_pager);
        e().a().a(true);

        final CategoryPagerAdapter adapter = new CategoryPagerAdapter(this, d(),
                CategoryFragment.class, categories);
        final ViewPager pager = (ViewPager) findViewById(R.id.view_pager);
        pager.setAdapter(adapter);
        final TabPageIndicator tabs = (TabPageIndicator) findViewById(R.id.tabs);
        tabs.setTabFactory(adapter);
        tabs.setViewPager(pager);
    }
}
