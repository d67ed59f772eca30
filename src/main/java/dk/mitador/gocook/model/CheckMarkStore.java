/*
 * Records which element indexes are checked in a set of integers, so an index never put reads as
 * unchecked.
 */
package dk.mitador.gocook.model;

import java.util.HashSet;
import java.util.Set;

public class CheckMarkStore {
    private final Set<Integer> mCheckedIndexes;

    public CheckMarkStore() {
        mCheckedIndexes = new HashSet<>();
    }

    public boolean isChecked(final int elementIndex) {
        return mCheckedIndexes.contains(elementIndex);
    }

    /**
     * True adds the index and false removes it, so putting the same value twice has no further
     * effect.
     */
    public void put(final int elementIndex, final boolean isChecked) {
        if (isChecked) {
            mCheckedIndexes.add(elementIndex);
        } else {
            mCheckedIndexes.remove(elementIndex);
        }
    }
}
