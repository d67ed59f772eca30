/*
 * Shows recipes as a pager with one page per recipe category and a tab strip above it, plus a
 * search box in the action bar that swaps the pager for a results fragment. onCreate reads which
 * category names occur in recipe_categories and builds enabledCategories: a Favoritter page first,
 * then each entry of CATEGORIES found in the database, in CATEGORIES order. When the intent
 * carries a recipe_id, a loader first looks up that recipe's category, and setupPager opens on it.
 * Otherwise setupPager runs at once on the first page. The query listener and the collapse
 * listener always hide or show viewPager and tabIndicator together.
 */
package dk.mitador.gocook;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.p;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.google.common.base.Strings;

import dk.greenerpastures.android.SQLiteCursorLoader;
import dk.greenerpastures.android.TabPageIndicator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RecipesActivity extends BaseActivity
{
	/**
	 * The fixed order of all known categories. Each name is matched exactly against category_name
	 * in the database, so a different spelling or accent keeps that category off the pager.
	 */
	private static final com.google.common.b.i<CategoryPagerAdapter.Category> CATEGORIES = com.google.common.b.i.a(
			new CategoryPagerAdapter.Category("Smagekassen", R.drawable.tasting_box_selector),
			new CategoryPagerAdapter.Category("Vinter", R.drawable.vinter_selector),
			new CategoryPagerAdapter.Category("Forår", R.drawable.forar_selector),
			new CategoryPagerAdapter.Category("Sommer", R.drawable.sommer_selector),
			new CategoryPagerAdapter.Category("Efterår", R.drawable.efterar_selector),
			new CategoryPagerAdapter.Category("Påske", R.drawable.paske_selector),
			new CategoryPagerAdapter.Category("Jul", R.drawable.jul_selector),
			new CategoryPagerAdapter.Category("Nytår", R.drawable.nytar_selector),
			new CategoryPagerAdapter.Category("Gorm & 100% din ret", R.drawable.gorm_selector),
			new CategoryPagerAdapter.Category("Madpakker", R.drawable.madpakker_selector),
			new CategoryPagerAdapter.Category("Kød & gryderetter", R.drawable.koed_selector),
			new CategoryPagerAdapter.Category("Fisk & skaldyr", R.drawable.fisk_skaldyr_selector),
			new CategoryPagerAdapter.Category("Fjerkræ", R.drawable.fjerkrae_selector),
			new CategoryPagerAdapter.Category("Morgenmad", R.drawable.morgenmad_selector),
			new CategoryPagerAdapter.Category("Mellemmåltider", R.drawable.mellemmaaltider_selector),
			new CategoryPagerAdapter.Category("Grøntsagsretter & salater", R.drawable.groentsager_selector),
			new CategoryPagerAdapter.Category("Dessert & bagværk", R.drawable.desserter_selector),
			new CategoryPagerAdapter.Category("Tilbehør", R.drawable.tilbehoer_selector),
			new CategoryPagerAdapter.Category("Verdensmad", R.drawable.worldfood_selector));
	/**
	 * The loader id is taken from the hash code of a fixed string, so it is the same value on
	 * every run.
	 */
	private static final int CATEGORY_LOADER_ID = "category_loader".hashCode();
	ViewPager viewPager;
	TabPageIndicator tabIndicator;
	private String searchQuery;
	private CategoryPagerAdapter pagerAdapter;
	/**
	 * The pager pages in display order. onCreate fills this list before setupPager reads it.
	 */
	private List<CategoryPagerAdapter.Category> enabledCategories;
	private MenuItem searchMenuItem;
	
	/**
	 * Only onCreate passes these callbacks to a loader, when the intent carries a recipe_id. When
	 * the lookup finishes, they hand the category name to setupPager.
	 */
	private p.a_2<Cursor>
	loaderCallbacks = new p.a_2<Cursor>()
	{
		@Override
		public android.support.v4.a.c<Cursor>
		a(final int id, final Bundle args)
		{
			// Reads recipe_id from the intent extras passed in by onCreate. Because of LIMIT 1, a
			// recipe in several categories still yields a single row.
			return new SQLiteCursorLoader(RecipesActivity.this, App.getDatabaseHelper().getReadableDatabase(),
					"SELECT category_name FROM recipe_categories WHERE recipe_id = ? LIMIT 1",
					Long.toString(args.getLong("recipe_id")));
		}

		@Override
		public void
		a(final android.support.v4.a.c<Cursor> loader, final Cursor data)
		{
			// An empty result, e.g. a recipe with no category rows, gives null, and setupPager
			// then opens the first page.
			String category = data.moveToFirst() ? data.getString(0) : null;
			RecipesActivity.this.setupPager(category);
		}

		@Override
		public void
		c_()
		{
			// Ignore
		}
	};
	
	@Override
	@SuppressWarnings("resource")
	public void
	onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_category_pager);
		
		e().a().a(true);
		
		// Compilação das categorias ativas
		Cursor cursor = null;
		try
		{
			cursor = App.getDatabaseHelper().getReadableDatabase().rawQuery(
				"SELECT DISTINCT category_name FROM recipe_categories", null);
			int categoryColumn = cursor.getColumnIndex("category_name");
			Set<String> categoryNames = new HashSet<String>(CATEGORIES.size());
			while (cursor.moveToNext())
			{
				categoryNames.add(cursor.getString(categoryColumn));
			}
			this.enabledCategories = new ArrayList<CategoryPagerAdapter.Category>(categoryNames.size());
			// Favoritter is added whether or not any row carries that name, so it always sits at
			// position 0.
			this.enabledCategories.add(new CategoryPagerAdapter.Category("Favoritter", R.drawable.favorite_selector));
			
			// Walking CATEGORIES rather than the query result fixes the page order and drops
			// database names that CATEGORIES does not list. For example, rows for Jul and Vinter
			// give [Favoritter, Vinter, Jul].
			for (CategoryPagerAdapter.Category category : CATEGORIES)
			{
				if (categoryNames.contains(category.name))
				{
					this.enabledCategories.add(category);
				}
			}
			
			// The check skips building the list string when INFO logging is off for this tag.
			if (Log.isLoggable(RecipesActivity.class.getSimpleName(), Log.INFO))
			{
				Log.i(RecipesActivity.class.getSimpleName(),
					"Enabled categories (more than 1 recipe): " + this.enabledCategories);
			}
		}
		finally
		{
			// Closing in finally releases the cursor even if the query or a read throws.
			if (cursor != null)
			{
				cursor.close();
			}
		}
		
		// Load the category of the given recipe before setting up the pager
		if (getIntent().getLongExtra("recipe_id", -1) != -1)
		{
			// The pager is built only once the loader delivers the category, so viewPager and
			// tabIndicator stay null until then.
			p.a(this).a(CATEGORY_LOADER_ID, getIntent().getExtras(), this.loaderCallbacks);
		}
		else
		{
			this.setupPager(null);
		}
	}

	private void
	setupPager(final String selectedCategory)
	{
		// The selection counts positions in enabledCategories. For a null or unknown name it
		// stays 0, the first page.
		int selection = 0;
		for (int i = 0; i < this.enabledCategories.size(); i++)
		{
			if (this.enabledCategories.get(i).name.equals(selectedCategory))
			{
				selection = i;
			}
		}
		
		// A new adapter is made on each call. It supplies the pages and, through setTabFactory,
		// the tab views as well.
		this.pagerAdapter = new CategoryPagerAdapter(this, d(), CategoryRecipesFragment.class, this.enabledCategories);
		this.viewPager = (ViewPager) findViewById(R.id.view_pager);
		this.viewPager.setAdapter(this.pagerAdapter);
		this.tabIndicator = (TabPageIndicator) findViewById(R.id.tabs);
		this.tabIndicator.setTabFactory(this.pagerAdapter);
		// Opens on the page found above. For example, enabled [Favoritter, Vinter, Jul] with
		// category Jul opens page 2.
		this.tabIndicator.setViewPager(this.viewPager, selection);
		
		// "search" is the same tag the query listener gives to the results fragment.
		Fragment searchFragment = d().a("search");
		if (searchFragment != null && searchFragment.l())
			d().c();
	}
	
	/**
	 * Counts positions in CATEGORIES, not in enabledCategories, which has Favoritter in front and
	 * may skip entries, so the result is not a pager position. For example, Vinter gives 1 and an
	 * unknown name gives -1.
	 */
	private static int
	indexOfCategory(final String categoryName)
	{
		int i = 0;
		for (CategoryPagerAdapter.Category currentCategory : CATEGORIES)
		{
			if (currentCategory.name.equals(categoryName))
			{
				return i;
			}
			i++;
		}
		return -1;
	}
	
	@Override
	public boolean
	onCreateOptionsMenu(final Menu menu)
	{
		getMenuInflater().inflate(R.menu.recipes, menu);
		this.searchMenuItem = menu.findItem(R.id.action_search);
		SearchView searchView = (SearchView) this.searchMenuItem.getActionView();
		searchView.setBackgroundResource(R.drawable.actionbar_search_bg_selector);
		// Search writing color
		((EditText) searchView.findViewById(R.id.search_src_text)).setTextColor(getResources().getColor(
			R.color.action_bar_items_color));
		((EditText) searchView.findViewById(R.id.search_src_text)).setHintTextColor(getResources().getColor(
			R.color.search_hint));
		searchView.setQueryHint(getString(R.string.search_recipes));
		searchView.setOnQueryTextListener(this.searchListener);
		// Collapsing the search item shows the pager and tabs that a query hid. Returning true
		// from both callbacks lets the expand and the collapse go ahead.
		this.searchMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener()
		{
			@Override
			public boolean
			onMenuItemActionExpand(MenuItem item)
			{
				return true;
			}

			@Override
			public boolean
			onMenuItemActionCollapse(MenuItem item)
			{
				d().c();
				RecipesActivity.this.viewPager.setVisibility(View.VISIBLE);
				RecipesActivity.this.tabIndicator.setVisibility(View.VISIBLE);
				return true;
			}
		});
		
		// searchQuery keeps the last text for as long as the activity lives, so a rebuilt menu
		// reopens the search box with that text.
		if (!Strings.isNullOrEmpty(this.searchQuery))
		{
			this.searchMenuItem.expandActionView();
			((EditText) searchView.findViewById(R.id.search_src_text)).setText(this.searchQuery);
		}
		
		return true;
	}
	
	/**
	 * A non-empty text shows or updates the results fragment. An empty text removes the search
	 * view and brings the pager back.
	 */
	private SearchView.c
	searchListener = new SearchView.c()
	{
		@Override
		public boolean
		a(String query)
		{
			final android.support.v4.app.h sfm = d();
			
			// Stored before anything else so that onCreateOptionsMenu can restore it later.
			RecipesActivity.this.searchQuery = query;
			if (!Strings.isNullOrEmpty(RecipesActivity.this.searchQuery))
			{
				SearchResultsFragment searchFragment = (SearchResultsFragment) sfm.a("search");
				// On the first non-empty text, the results fragment is created with the text as
				// arg_search_text under the "search" tag, and the pager and tabs are hidden.
				if (searchFragment == null)
				{
					android.support.v4.app.l ft = RecipesActivity.this.d().a();
					Bundle args = new Bundle();
					args.putString("arg_search_text", RecipesActivity.this.searchQuery);
					ft.b(Fragment.a(RecipesActivity.this,
							SearchResultsFragment.class.getName(), args), "search");
					RecipesActivity.this.viewPager.setVisibility(View.GONE);
					RecipesActivity.this.tabIndicator.setVisibility(View.GONE);
					ft.a("search");
					ft.a();
					ft.c();
				}
				else
				{
					// Restart the delayed search with the new text
					searchFragment.searchText = RecipesActivity.this.searchQuery;
					// Cancelling the pending run before posting a new one debounces typing. Keys
					// at 0, 100 and 200 ms lead to a single search at 450 ms, using the last text.
					searchFragment.handler.removeCallbacks(searchFragment.searchRunnable);
					searchFragment.handler.postDelayed(searchFragment.searchRunnable, 250L);
				}
			}
			else
			{
				// Remove a search
				sfm.c();
				// An empty text, e.g. after the box is cleared, makes the pager and tabs visible
				// again.
				RecipesActivity.this.viewPager.setVisibility(View.VISIBLE);
				RecipesActivity.this.tabIndicator.setVisibility(View.VISIBLE);
			}
			
			return true;
		}

		@Override
		public boolean
		a()
		{
			// Submitting only takes focus from the search view, since results already follow each
			// text change.
			RecipesActivity.this.searchMenuItem.getActionView().clearFocus();
			return true;
		}
	};
}
