/*
 * Pairs a recipe id and title with an interval in milliseconds, which goes straight to the
 * superclass constructor; the id and title are fixed once built.
 */
package dk.mitador.gocook.model;

import dk.greenerpastures.android.k;

public class CookingTimer extends k.a_2 {
    private final long mRecipeId;
    private final String mTitle;

    public CookingTimer(final long recipeId, final String title, final long intervalMs) {
        super(intervalMs);

        mRecipeId = recipeId;
        mTitle = title;
    }

    public long getRecipeId() {
        return mRecipeId;
    }

    public String getTitle() {
        return mTitle;
    }
}
