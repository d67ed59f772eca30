/*
 * Shows lexicon categories as pages with tabs, opening on the page of a given entry's category
 * when the intent carries "lexicon_id". In that case the pager is built only after a loader has
 * queried the entry's category name. Without the extra it is built at once on the first page.
 * selectCategory does the building on both paths.
 */
package dk.mitador.gocook;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.p;
import android.support.v4.view.ViewPager;

import dk.mitador.gocook.CategoryPagerAdapter.Category;
import dk.greenerpastures.android.QueryLoader;
import dk.greenerpastures.android.TabPageIndicator;

import java.util.Iterator;

public class LexiconActivity extends BaseActivity {
    /**
     * LexiconDetailsActivity puts the entry id under this key when navigating up, so this screen
     * reopens at that entry's category.
     */
    public static String lexiconIdKey = "lexicon_id";
    private static final com.google.common.b.i<Category> categories = com.google.common.b.i.a(
            new Category("Kød", R.drawable.koed_selector),
            new Category("Krydderier", R.drawable.herb_selector),
            new Category("Fjerkræ", R.drawable.fjerkrae_selector),
            new Category("Fisk & skaldyr", R.drawable.fisk_skaldyr_selector),
            new Category("Brød & gryn", R.drawable.tilbehoer_selector),
            new Category("Frugt & grøntsager", R.drawable.groentsager_selector),
            new Category("Mælkeprodukter", R.drawable.ic_milk_selector),
            new Category("Smør & olie", R.drawable.smoer_olie_selector),
            new Category("Køkkenredskaber", R.drawable.koekkenredskaber_selector));
    /**
     * Loader ids are hash codes of fixed strings, so each stays the same across runs.
     */
    private static final int categoryLoaderId = "category_loader".hashCode();
    private ViewPager pager;
    private CategoryPagerAdapter adapter;
    private TabPageIndicator tabIndicator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_category_pager);
        e().a().a(true);

        final Intent intent = getIntent();
        long lexiconEntryId = intent.getLongExtra(lexiconIdKey, -1);
        if (lexiconEntryId != -1) {
            // Query the db to figure out category
            p.a(this).a(categoryLoaderId, intent.getExtras(), loaderCallbacks);
        } else {
            selectCategory(null);
        }
    }

    private void selectCategory(String categoryName) {
        // Unknown or null names give -1, which clamps to the first page; for example "Fisk &
        // skaldyr" gives 3 and opens the fourth tab.
        int item = Math.max(0, indexOfCategory(categoryName));
        // Every call creates a new adapter and binds the pager and the tabs afresh, starting at
        // the chosen item.
        adapter = new CategoryPagerAdapter(this, d(), LexiconFragment.class, categories);
        pager = (ViewPager) findViewById(R.id.view_pager);
        pager.setAdapter(adapter);
        tabIndicator = (TabPageIndicator) findViewById(R.id.tabs);
        tabIndicator.setTabFactory(adapter);
        tabIndicator.setViewPager(pager, item);
    }

    /**
     * Linear search in list order by exact, case-sensitive name equality; a null name matches
     * nothing because equals(null) is false.
     */
    private static int indexOfCategory(String categoryName) {
        int i = 0;
        Iterator<Category> iterator = categories.a(0);
        while (iterator.hasNext()) {
            Category category = iterator.next();
            if (category.name.equals(categoryName)) {
                return i;
            }

            i++;
        }
        return -1;
    }

    private p.a_2<Cursor> loaderCallbacks = new p.a_2<Cursor>() {
        @Override
        public final android.support.v4.a.c<Cursor> a(int id, Bundle args) {
            SQLiteDatabase db = App.getDatabaseHelper().getReadableDatabase();
            final long lexiconEntryId = args.getLong(lexiconIdKey);
            return new QueryLoader(LexiconActivity.this, db, "SELECT category_name " +
                    "FROM lexicon_categories " +
                    "WHERE lexicon_entry_id = ? LIMIT 1",
                    Long.toString(lexiconEntryId));
        }

        @Override
        public final void a(android.support.v4.a.c<Cursor> arg0, Cursor result) {
            // An empty result leaves the name null, which selectCategory turns into the first
            // page.
            String categoryName = null;
            if (result.moveToFirst()) {
                categoryName = result.getString(0);
            }

            selectCategory(categoryName);
        }

        @Override
        public final void c_() {
        }
    };
}
