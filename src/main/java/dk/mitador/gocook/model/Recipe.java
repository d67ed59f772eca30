/*
 * Models a recipe with taxonomy, nutrition data, search keywords and up to three sub-recipes,
 * which are element arrays for two, four and six portions. The public validate requires a title, a
 * taxonomy and at least one sub-recipe, and only logs a warning when difficulty or cooking time is
 * missing. It then runs the private per-sub-recipe validate on the two-, four- and six-portion
 * arrays in that order. Each failed check throws InvalidDataException from a helper whose message
 * names the recipe id and title, plus the portion count, element index or taxonomy index where
 * relevant.
 */
package dk.mitador.gocook.model;

import android.util.Log;
import android.webkit.URLUtil;

import com.google.b.a.c;
import com.google.common.base.Strings;

import java.util.Map;

public class Recipe {
    /**
     * The per-sub-recipe validate has a separate rule for each kind except OVERVIEW. It has no
     * case for OVERVIEW, so such elements only need a non-null type.
     */
    public static enum ElementType {
        @c(a = "introduction")
        INTRODUCTION,

        @c(a = "ingredients")
        INGREDIENTS,

        @c(a = "tools")
        TOOLS,

        @c(a = "howto")
        HOWTO,

        @c(a = "overview")
        OVERVIEW
    }

    public static class Category {
        public final int id;
        public final String title;
        public final String url;

        private Category() {
            id = -1;
            title = null;
            url = null;
        }
    }

    public static class Action {
        public final String stripped = null;

        private Action() {
        }
    }

    /**
     * toString gives for example "LR{12 = 'salt'}" for id 12 and label "salt".
     */
    public static class LexiconReference {
        @c(a = "ingredient_id")
        public final int id;
        public final String label;

        private LexiconReference() {
            id = -1;
            label = null;
        }

        @Override
        public String toString() {
            return "LR{" + id + " = '" + label + "'}";
        }
    }

    /**
     * Groups lexicon references under a label; validate only checks that ingredients and tools
     * elements have at least one of these groups.
     */
    public static class ElementCategory {
        @c(a = "group_label")
        public final String groupLabel = null;
        public final LexiconReference[] items = null;
    }

    /**
     * validate reads raw for introduction elements and elementCategories for ingredients and tools
     * elements; it never reads items.
     */
    public static class Text {
        public final String raw;
        public final ElementCategory[] elementCategories;
        public final String[] items;

        public Text(final String neededRaw,
                    final ElementCategory[] neededElementCategories,
                    final String[] neededItems) {
            raw = neededRaw;
            elementCategories = neededElementCategories;
            items = neededItems;
        }
    }

    public static class Element {
        /**
         * Distinct bits, so getSpecialFunctions can set both in one int: 1 | 2 = 3.
         */
        public final static int MANUAL_TIMER_MASK = 1;
        public final static int CONVERTER_MASK = 2;

        public final ElementType type = null;
        @c(a = "timer_comment")
        public final String timerComment = null;
        public final String media = null;

        @c(a = "bookmark_title")
        public final String bookmarkTitle = null;
        public final Text text = null;
        public final Action action = null;
        public final Integer timer = null;

        @c(a = "special_functions")
        public final String[] specialFunctions = null;

        private Element() {
            // do nothing
        }

        /**
         * Tests the mask from getSpecialFunctions: 3 & 1 = 1 gives true, 2 & 1 = 0 gives false.
         */
        public static boolean hasManualTimer(final int specialFunctions) {
            return (specialFunctions & MANUAL_TIMER_MASK) != 0;
        }

        /**
         * A null or empty array gives 0. The switch has no default, so unknown strings are
         * ignored, and repeated ones change nothing because bits are ORed. For example
         * {"manual_timer", "measurement_conversion"} gives 1 | 2 = 3.
         */
        public int getSpecialFunctions() {
            if (specialFunctions == null || specialFunctions.length == 0) {
                return 0;
            }
            int functions = 0;
            for (final String function : specialFunctions) {
                switch (function) {
                    case "manual_timer":
                        functions |= MANUAL_TIMER_MASK;
                        break;
                    case "measurement_conversion":
                        functions |= CONVERTER_MASK;
                        break;
                }
            }
            return functions;
        }
    }

    /**
     * Every value is kept as a String, so no numbers are parsed and no units are checked, and the
     * recipe's validate never reads this object.
     */
    public static class NutritionInfo {
        public final String kj;
        public final String kcal;
        public final String protein;
        public final String carbohydrate;
        public final String fat;
        public final String extra;

        @c(a = "per")
        public final String perUnit;


        public NutritionInfo() {
            perUnit = null;
            kj = null;
            kcal = null;
            protein = null;
            carbohydrate = null;
            fat = null;
            extra = null;
        }

        /**
         * Takes perUnit first, ahead of the energy values and unlike the field order, so arguments
         * must follow this parameter order.
         */
        public NutritionInfo(final String aperUnit, final String ikj,
                             final String ikcal, final String iprotein,
                             final String icarbohydrate, final String ifat,
                             final String iextra) {
            perUnit = aperUnit;
            kj = ikj;
            kcal = ikcal;
            protein = iprotein;
            carbohydrate = icarbohydrate;
            fat = ifat;
            extra = iextra;
        }
    }

    public final int id;
    public final String difficulty;
    public final String media;
    public final String body;
    public final String title;
    public final String url;
    public final Category[] taxonomy;

    @c(a = "six_portions")
    public final Element[] sixPortions;
    @c(a = "four_portions")
    public final Element[] fourPortions;
    @c(a = "two_portions")
    public final Element[] twoPortions;

    @c(a = "energy")
    public final NutritionInfo nutritionInfo;

    @c(a = "search_keywords")
    public final Map<String, String> keywords;

    /**
     * validate treats only -1 as a missing cooking time; any other value, including 0, passes
     * without a warning.
     */
    @c(a = "cooking_time")
    public final int cookingTime;

    public final long created;

    /**
     * The -1 values for id, cookingTime and created mark the field as unset.
     */
    public Recipe() {
        id = -1;
        difficulty = null;
        media = null;
        body = null;
        title = null;
        url = null;
        taxonomy = null;
        sixPortions = null;
        fourPortions = null;
        twoPortions = null;
        nutritionInfo = null;
        keywords = null;
        cookingTime = -1;
        created = -1;
    }

    /**
     * Throws when test is false. With id 5 and a null title, check(false, "no title") gives "id =
     * 5 (null) has no title."
     */
    private void check(final boolean test, final String message) throws InvalidDataException {
        if (!test) {
            throw new InvalidDataException(String.format("id = %d (%s) has %s.", id, title,
                    message));
        }
    }

    /**
     * The message follows the index directly, so it must start with its own verb, as in "taxonomy
     * item 2 has no title".
     */
    private void checkCategory(final int index, final boolean test, final String message)
            throws InvalidDataException {
        if (!test) {
            throw new InvalidDataException(String.format("id = %d (%s), taxonomy item %d %s",
                    id, title, index, message));
        }
    }

    /**
     * portions names the sub-recipe and index is the zero-based position of the element in its
     * array.
     */
    private void checkElement(final int portions, final int index, final boolean test,
                              final String message) throws InvalidDataException {
        if (!test) {
            throw new InvalidDataException(String.format(
                    "id = %d (%s), sub-recipe for %d portions, item %d has %s.",
                    id, title, portions, index, message));
        }
    }

    private void checkSubrecipe(final int portions, final boolean test, final String message)
            throws InvalidDataException {
        if (!test) {
            throw new InvalidDataException(String.format(
                    "id = %d (%s), sub-recipe for %d portions %s.",
                    id, title, portions, message));
        }
    }

    private static <T> boolean isNullOrEmpty(final T[] array) {
        return array == null || array.length == 0;
    }

    /**
     * A null or empty array returns at once, so an absent portion size is not an error here; the
     * public validate only requires that at least one size be present.
     */
    private void validate(final Element[] items, final int portions) throws InvalidDataException {
        if (isNullOrEmpty(items))
            return;

        // The post checks need exactly one counted introduction, one ingredients element and one
        // tools element, and at least one howto element.
        int introductionFound = 0;
        int ingredientsFound = 0;
        int toolsFound = 0;
        int howToCount = 0;

        for (int i = 0; i < items.length; i++) {
            final Element element = items[i];
            // Must run before the switch, because switching on a null enum throws
            // NullPointerException; checkElement throws the clearer error first.
            checkElement(portions, i, element.type != null,
                    String.format("has unknown type, '%s'",
                            (element.type != null ? element.type : "<NULL>")));

            switch (element.type) {
                case INTRODUCTION:
                    // The title is lowercased before the compare, so "Beskrivelse" also counts. An
                    // introduction with another title is not counted but still needs text.
                    if (element.bookmarkTitle != null &&
                            "beskrivelse".equals(element.bookmarkTitle.toLowerCase())) {
                        introductionFound++;
                    }
                    // Declared in the first case and reused by the later cases, since all cases of
                    // a switch share one scope.
                    boolean isValid = element.text != null &&
                            !Strings.isNullOrEmpty(element.text.raw);
                    checkElement(portions, i, isValid, "type 'introduction' but no text.");
                    break;

                case INGREDIENTS:
                    ingredientsFound++;
                    isValid = element.text != null &&
                            element.text.elementCategories != null &&
                            element.text.elementCategories.length != 0;
                    checkElement(portions, i, isValid,
                            "type 'ingredients', but no element items with ingredients");
                    break;

                case TOOLS:
                    toolsFound++;
                    isValid = element.text != null &&
                            element.text.elementCategories != null &&
                            element.text.elementCategories.length != 0;
                    checkElement(portions, i, isValid,
                            "type 'tools', but no element items with tools.");
                    break;

                case HOWTO:
                    howToCount++;
                    checkElement(portions, i, element.action != null,
                            "type 'howto' but no action.");

                    // Media is optional, but when present it must pass URLUtil.isValidUrl.
                    checkElement(portions, i,
                            element.media == null || URLUtil.isValidUrl(element.media),
                            "invalid media url.");

                    // A timer is optional, but when one is set it needs a non-empty comment.
                    if (element.timer != null) {
                        checkElement(portions, i, !Strings.isNullOrEmpty(element.timerComment),
                                "timer without timer comment.");
                    }

                    break;
            }
        }

        // post checks
        checkSubrecipe(portions, introductionFound == 1, "must have exactly one element with " +
                "type='introduction' and bookmark_title='Beskrivelse'.");
        // A sub-recipe with two ingredients elements counts 2 and fails here, as does one with
        // none.
        checkSubrecipe(portions, ingredientsFound == 1, "must have exactly one element with" +
                " type = 'ingredients'.");
        checkSubrecipe(portions, toolsFound == 1, "must have exactly one element with type " +
                "'tools'.");
        checkSubrecipe(portions, howToCount > 0, " has have at least one element with type 'howto'.");
    }

    /**
     * Logs under the tag "DataUpdater" and returns; it never throws.
     */
    private void warnCheck(final boolean test, final String message) {
        if (!test) {
            Log.w("DataUpdater", String.format("Warning parsing recipe: id = %d (%s) %s.",
                    id, title, message));
        }
    }

    /**
     * Each check throws at the first failure, so a fault in the two-portion set stops validation
     * before the four- and six-portion sets are checked.
     */
    public void validate() throws InvalidDataException {
        // recipe must have title
        check(!Strings.isNullOrEmpty(title), "no title");

        // others than title _should_ be there, we give it a go if they aren't
        warnCheck(!Strings.isNullOrEmpty(difficulty), "has no difficulty");
        // Compares against the -1 the constructor leaves in cookingTime.
        warnCheck(cookingTime != -1, "has no cooking time");

        // recipes must have taxonomy
        check(!isNullOrEmpty(taxonomy), "no taxonomy");

        // check taxonomy
        for (int i = 0; i < taxonomy.length; i++) {
            final Category c = taxonomy[i];
            // A null category throws here, before c.title is read on the next line.
            checkCategory(i, c != null, "is null");
            checkCategory(i, !Strings.isNullOrEmpty(c.title), "has no title");
        }

        // There must be at least one set of sub-recipes
        boolean hasSub = !isNullOrEmpty(twoPortions) ||
                !isNullOrEmpty(fourPortions) ||
                !isNullOrEmpty(sixPortions);
        // The three validate calls below skip any array that is null or empty, so this check is
        // what rejects a recipe that has no sub-recipe at all.
        check(hasSub, "no recipe data for two, four or six portions");

        // check sub-recipes for validity
        validate(twoPortions, 2);
        validate(fourPortions, 4);
        validate(sixPortions, 6);
    }
}
