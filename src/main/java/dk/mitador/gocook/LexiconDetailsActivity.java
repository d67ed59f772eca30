/*
 * Shows one lexicon entry: its title, description, image, a shelf-life note and a list of storage
 * rows with durations. start() builds the launching intent with the entry id and whatever text is
 * already known, and that text is shown at once when complete. Two loaders then query the entry
 * and its shelf-life rows by id, and fill or overwrite the views when they finish. The id and text
 * survive recreation through onSaveInstanceState, and the up button returns to LexiconActivity at
 * the entry's category.
 */
package dk.mitador.gocook;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.p;
import android.support.v4.app.q;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.common.base.Strings;

import dk.mitador.gocook.util.ImageUrls;
import dk.greenerpastures.android.ImageLoader;
import dk.greenerpastures.android.QueryLoader;

public class LexiconDetailsActivity extends BaseActivity implements p.a_2<Cursor> {
    private static final String TAG = "LexiconDetailsActivity";
    /**
     * The extra key is spelled "lexion_id" here, in onCreate and in onSaveInstanceState. All three
     * must agree, and the key differs from LexiconActivity.lexiconIdKey.
     */
    public static void start(Context context, long lexiconEntryId, String title, String body, String imagePath) {
        Intent intent = new Intent(context, LexiconDetailsActivity.class);
        intent.putExtra("lexion_id", lexiconEntryId);
        intent.putExtra("title", title);
        intent.putExtra("body", body);
        intent.putExtra("image_path", imagePath);
        context.startActivity(intent);
    }

    /**
     * Fixed-string hash codes identify the two loaders, and the callbacks below branch on them.
     */
    private static final int lexiconLoaderId = "lexicon_loader".hashCode();
    private static final int shelfLifeLoaderId = "shelflife_loader".hashCode();
    private String title;
    private String body;
    private String imagePath;
    private String shelfLifeText;
    private long lexiconId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lexicon_details);
        e().a().a(true);

        // Retrieve from bundle, if earlier stored
        if (savedInstanceState == null) {
            // Reusing the parameter lets one set of reads below serve both a fresh start, from
            // intent extras, and recreation, from saved state.
            savedInstanceState = getIntent().getExtras();
        }

        // Lexicon id
        lexiconId = savedInstanceState.getLong("lexion_id", -1);
        // -1 means no id was supplied, so nothing can be queried; the screen closes after a toast.
        if (lexiconId == -1) {
            Toast.makeText(LexiconDetailsActivity.this,
                    R.string.error_cannot_find_lexicon, Toast.LENGTH_SHORT)
                    .show();
            finish();
            return;
        }

        // Details intent
        title = savedInstanceState.getString("title");
        body = savedInstanceState.getString("body");
        imagePath = savedInstanceState.getString("image_path");

        // Load the entry and its shelf life
        Bundle bundle = null;
        // The loaders get no args because both queries read the lexiconId field, which therefore
        // has to be set before this point.
        p.a(this).a(lexiconLoaderId, bundle, this);
        p.a(this).a(shelfLifeLoaderId, bundle, this);

        // Text from the intent is shown early only when title, body and image path are all
        // non-empty; otherwise the views wait for the entry query.
        if (!Strings.isNullOrEmpty(title) &&
                !Strings.isNullOrEmpty(body) &&
                !Strings.isNullOrEmpty(imagePath)) {
            populateViews();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // shelfLifeText is not saved; only the entry loader sets it.
        outState.putLong("lexion_id", lexiconId);
        outState.putString("title", title);
        outState.putString("body", body);
        outState.putString("image_path", imagePath);
    }

    private void setDescription(String description) {
        TextView descriptionText = (TextView) findViewById(R.id.description);
        descriptionText.setText(description);
    }

    /** Begin loading the lexicon image */
    private void loadImage(String image) {
        ImageView imageView = (ImageView) findViewById(R.id.image);

        // Load image
        String imageUrl = ImageUrls.absoluteUrl(image, "http://recipes.example");
        // The stored path is resolved against a fixed base URL before it is loaded into the image
        // view.
        ImageLoader.load(imageUrl, imageView);
    }

    /** Show the shelf life text */
    private void showShelfLife(String shelflifeText2) {
        // Null or empty text leaves the shelf-life section's visibility unchanged.
        if (!Strings.isNullOrEmpty(shelflifeText2)) {
            findViewById(R.id.shelflife_text_section).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.shelflife_text)).setText(shelflifeText2);
        }
    }

    private void populateViews() {
        setTitle(title);
        setDescription(body);
        loadImage(imagePath);
        showShelfLife(shelfLifeText);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                // Go back to lexicon overview
                Intent shoppingListIntent = new Intent(this, LexiconActivity.class);
                shoppingListIntent.putExtra(LexiconActivity.lexiconIdKey, lexiconId);
                q.a(this, shoppingListIntent);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // title can still be null here when the intent had none and the query has not finished;
        // String.format then writes "null" into the tracked path.
        super.onResume();

        // Analytics
        App.trackPageView(String.format("fdb-gocook/android/leksikon/%s", title));
    }

    @Override
    public void setTitle(CharSequence title) {
        // BaseActivity.onCreate calls setTitle before setContentView has run here, so this lookup
        // can return null at that point, and the check avoids a crash.
        TextView titleView = (TextView) findViewById(R.id.lexicon_title);
        if (titleView != null) {
            titleView.setText(title);
        }
        super.setTitle(title);
    }

    @Override
    public final android.support.v4.a.c<Cursor> a(int id, Bundle args) {
        SQLiteDatabase db = App.getDatabaseHelper().getReadableDatabase();
        if (id == lexiconLoaderId) {
            return new QueryLoader(this, db, "SELECT title, body, image_path, shelflife_text " +
                    "FROM lexicon_entries WHERE _id = ? ",
                    String.valueOf(lexiconId));
        } else if (id == shelfLifeLoaderId) {
            return new QueryLoader(this, db, "SELECT type, packing, duration, duration_unit " +
                    "FROM lexicon_shelflife " +
                    "WHERE lexicon_entry_id = ? ",
                    String.valueOf(lexiconId));
        }
        // Any id other than the two loader ids gets no loader.
        return null;
    }

    @Override
    public final void a(android.support.v4.a.c<Cursor> loader, Cursor result) {
        // Results are routed by comparing loader.f with the two loader ids.
        if (loader.f == lexiconLoaderId) {
            if (result != null && result.moveToFirst()) {
                // The first row replaces any text taken from the intent, including shelfLifeText,
                // and then the views are redrawn.
                title = result.getString(0);
                body = result.getString(1);
                imagePath = result.getString(2);
                shelfLifeText = result.getString(3);
                populateViews();
            }
        } else if (loader.f == shelfLifeLoaderId) {
            if (result.getCount() > 0) {
                View shelfLifeSection = findViewById(R.id.shelflife_list_section);
                shelfLifeSection.setVisibility(View.VISIBLE);

                final LexiconShelflifeItemListView list =
                        (LexiconShelflifeItemListView) findViewById(R.id.shelflife_list);
                final int typeIndex = result.getColumnIndex("type");
                final int packingIndex = result.getColumnIndex("packing");
                final int durationUnitIndex = result.getColumnIndex("duration_unit");
                final int durationIndex = result.getColumnIndex("duration");

                // Clearing first keeps rows from piling up when this runs again for the same list.
                list.removeAllViews();

                // Rewinds to before the first row, since an earlier pass may have moved the
                // cursor.
                result.moveToPosition(-1);
                while (result.moveToNext()) {
                    final LayoutInflater inflater = LayoutInflater.from(list.getContext());
                    final String type = result.getString(typeIndex);
                    final String packing = result.getString(packingIndex);
                    final String durationUnit = result.getString(durationUnitIndex);
                    final int duration = result.getInt(durationIndex);
                    final View view = inflater.inflate(R.layout.lexicon_shelflife_list_item, list, false);

                    // find views
                    final TextView storage = (TextView) view.findViewById(R.id.storage);
                    final StringBuilder builder = new StringBuilder();
                    // Builds, for example, the freezer label, then " - " and the opened text when
                    // packing is "Opened"; any other packing value adds nothing.
                    builder.append(list.getContext().getString(LexiconShelflifeItemListView.labelFor(type)));

                    if ("Opened".equals(packing)) {
                        builder.append(" - ");
                        builder.append(list.getContext().getString(R.string.packing_opened));
                    } else if ("Unopened".equals(packing)) {
                        builder.append(" - ");
                        builder.append(list.getContext().getString(R.string.packing_unopened));
                    }
                    storage.setText(builder.toString());

                    // Duration
                    final TextView durationView = (TextView) view.findViewById(R.id.duration);
                    // Days are the default. Units are matched exactly, including the singular
                    // "hour" beside the plural "months", "weeks", "years" and "days".
                    int pluralResId = R.plurals.day;
                    if (durationUnit.equals("months")) {
                        pluralResId = R.plurals.month;
                    } else if (durationUnit.equals("weeks")) {
                        pluralResId = R.plurals.week;
                    } else if (durationUnit.equals("years")) {
                        pluralResId = R.plurals.year;
                    } else if (durationUnit.equals("days")) {
                        pluralResId = R.plurals.day;
                    } else if (durationUnit.equals("hour")) {
                        pluralResId = R.plurals.hour;
                    }

                    final Context context = list.getContext();
                    // duration both picks the plural form and fills the format: 3 with "weeks"
                    // gives the week plural for a count of 3, formatted with 3.
                    durationView.setText(
                            context.getResources().getQuantityString(pluralResId, duration, duration));

                    final ImageView imageView = (ImageView) view.findViewById(R.id.image);
                    imageView.setImageResource(LexiconShelflifeItemListView.iconFor(type));

                    list.addView(view);
                }
            }
        }
    }

    @Override
    public final void c_() {}
}
