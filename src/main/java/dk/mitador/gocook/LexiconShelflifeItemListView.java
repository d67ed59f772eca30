/*
 * Vertical LinearLayout that holds the shelf-life rows added by LexiconDetailsActivity. It also
 * has static helpers that map a storage type string to an icon resource and to a label resource.
 */
package dk.mitador.gocook;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LexiconShelflifeItemListView extends LinearLayout {
    public LexiconShelflifeItemListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public LexiconShelflifeItemListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Exact, case-sensitive match; unknown types fall back to a generic small image.
     */
    static int iconFor(String type) {
        if (type.equals("Refrigerator")) {
            return R.drawable.ic_refrigerator;
        } else if (type.equals("Freezer")) {
            return R.drawable.ic_freezer;
        } else if (type.equals("Shelf")) {
            return R.drawable.ic_kitchen_cabinet;
        } else if (type.equals("Table")) {
            return R.drawable.ic_kitchen_counter;
        } else {
            return R.drawable.image_bg_small;
        }
    }

    /**
     * Matches the same four types as iconFor; any other type gets -1 instead of a string resource
     * id.
     */
    static int labelFor(String type) {
        if (type.equals("Refrigerator")) {
            return R.string.refrigerator;
        } else if (type.equals("Freezer")) {
            return R.string.freezer;
        } else if (type.equals("Shelf")) {
            return R.string.shelf;
        } else if (type.equals("Table")) {
            return R.string.table;
        } else {
            return -1;
        }
    }
}
