/*
 * Holds one lexicon entry as nested plain objects and checks it with validate. The no-argument
 * constructors set every field to null or -1, so an entry whose fields were never given data fails
 * validate on its missing title. LexiconEntry.validate throws InvalidDataException when the title
 * is missing or when both the stripped body and the media are missing. When only one of those two
 * is missing it logs a warning and accepts the entry.
 */
package dk.mitador.gocook.model;

import android.util.Log;

import com.google.b.a.c;
import com.google.common.base.Strings;

import java.util.Map;

public class LexiconEntry {
    public static class ShelfLifeText {
        public final String raw = null;
        public final String stripped = null;
    }

    public static class ShelfLife {
        public final Map<String, Integer> duration = null;
        public final String type = null;
        public final String packing = null;

        /**
         * Needs a non-empty type and a duration map with exactly one key: a one-unit map passes,
         * an empty map or a two-unit map throws. The null-or-empty test runs first, so size is
         * never read on a null map.
         */
        public void validate() throws InvalidDataException {
            if (Strings.isNullOrEmpty(type))
                throw new InvalidDataException("has no type");
            if (duration == null || duration.isEmpty())
                throw new InvalidDataException("has no duration");
            if (duration.size() > 1)
                throw new InvalidDataException("has more than 1 duration units");
        }
    }

    public static class Body {
        public final String body = null;
        public final String stripped = null;
    }

    public static class Category {
        public final int id;
        public final String title;

        public Category() {
            id = -1;
            title = null;
        }
    }

    public final int id;
    public final String media;
    public final String title;
    public final Body body;
    public final Category[] taxonomy;

    @c(a = "ingredient_life_text")
    public final ShelfLifeText shelflifeText;
    @c(a = "ingredient_life")
    public final ShelfLife[] shelflifeEntries;

    public LexiconEntry() {
        id = -1;
        media = null;
        title = null;
        body = null;
        taxonomy = null;
        shelflifeText = null;
        shelflifeEntries = null;
    }

    /**
     * The first failing check throws. Its message embeds the id, so an entry with id 7 and no
     * title fails with "id = 7 has no title". Only body.stripped counts as body text here, not
     * body.body.
     */
    public void validate() throws InvalidDataException {
        // no title, invalid
        if (Strings.isNullOrEmpty(title))
            throw new InvalidDataException(String.format("id = %d has no title", id));

        // a missing body counts as an empty one
        final String stripped = body != null ? body.stripped : null;

        // no body and media, invalid
        if (Strings.isNullOrEmpty(stripped) && Strings.isNullOrEmpty(media))
            throw new InvalidDataException(String.format("id = %d has no body and no media", id));

        // no body or no media, print warning
        if (Strings.isNullOrEmpty(stripped) || Strings.isNullOrEmpty(media)) {
            // Logs under the tag "DataUpdater" and returns, so an entry with media but no body
            // text still passes.
            Log.w("DataUpdater", "Warning parsing lexicon entry: id = " + id + " has missing body or media");
        }
    }
}
