/*
 * Builds a vertical list of lexicon items from a cursor by inflating one row per record straight
 * into this LinearLayout. A header row is added whenever the group label changes. Each row carries
 * an ItemTag holding the record's id, title, body and image path, and onClick passes these to
 * LexiconDetailsActivity.start. setDefaultGroupLabel must be called before bindCursor, because the
 * label it sets is what suppresses a header for a matching first group.
 */
package dk.mitador.gocook;

import android.content.Context;
import android.database.Cursor;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RecipeLexiconItemsListView extends LinearLayout implements View.OnClickListener {

  /**
   * Starts empty; a first group whose label equals this value gets no header.
   */
  private String defaultGroupLabel = "";

  public RecipeLexiconItemsListView(final Context context) {
    super(context);
    setOrientation(VERTICAL);
  }

  public RecipeLexiconItemsListView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
  }

  /**
   * Walks rows with moveToNext from the cursor's current position, so the caller must leave it
   * before the first row. Column indexes are looked up by name once, and every earlier child view
   * is removed first.
   */
  public final void bindCursor(final Cursor cursor) {
    final int labelColumnIndex = cursor.getColumnIndex("label");
    final int groupLabelColumnIndex = cursor.getColumnIndex("group_label");
    final int imagePathColumnIndex = cursor.getColumnIndex("image_path");
    final int idIndex = cursor.getColumnIndex("_id");
    final int bodyIndex = cursor.getColumnIndex("body");
    final int titleIndex = cursor.getColumnIndex("title");
    removeAllViews();
    String lastGroupLabel = defaultGroupLabel;
    boolean firstInGroup = true;
    for (; cursor.moveToNext(); ) {
      final LayoutInflater inflator = LayoutInflater.from(getContext());
      final String label = cursor.getString(labelColumnIndex);
      final String groupLabel = cursor.getString(groupLabelColumnIndex);
      // For example, group labels A, A, B produce a header, two rows, a header and one row.
      if (!lastGroupLabel.equals(groupLabel)) {
        final TextView groupHeaderView = (TextView) inflator.inflate(R.layout.recipe_lexicon_list_group_header, this, false);
        groupHeaderView.setText(groupLabel);
        addView(groupHeaderView);
        firstInGroup = true;
        lastGroupLabel = groupLabel;
      }
      final View listItem = inflator.inflate(R.layout.recipe_lexicon_list_item, this, false);
      // Only the first row after each header, or the first row overall, gets the dark divider.
      if (firstInGroup) {
        listItem.findViewById(R.id.ingredients_divider).setBackgroundResource(R.drawable.divider_dark);
        firstInGroup = false;
      }
      ((TextView) listItem.findViewById(R.id.label)).setText(label);
      new ImageBinder("http://cooking-app.example", false).bindImage(listItem.findViewById(R.id.image), cursor, imagePathColumnIndex);
      addView(listItem);
      final long itemId = cursor.getLong(idIndex);
      final String title = cursor.getString(titleIndex);
      final String body = cursor.getString(bodyIndex);
      final String imagePath = cursor.getString(imagePathColumnIndex);
      // Values are copied out of the cursor now, because it will have moved to later rows by the
      // time a click happens.
      listItem.setTag(new ItemTag(itemId, title, body, imagePath));
      listItem.setOnClickListener(this);
    }
  }

  @Override
  public void onClick(View view) {
    final ItemTag item = (ItemTag) view.getTag();
    LexiconDetailsActivity.start(getContext(), item.itemId, item.title, item.imagePath, item.body);
  }

  public void setDefaultGroupLabel(int resId) {
    this.defaultGroupLabel = getResources().getString(resId);
  }

  final class ItemTag {
    String title;
    String body;
    String imagePath;
    long itemId;

    ItemTag(long itemId, String title, String body, String imagePath) {
      this.title = title;
      this.body = body;
      this.imagePath = imagePath;
      this.itemId = itemId;
    }
  }
}
