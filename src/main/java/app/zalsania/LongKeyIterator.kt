/*
 * Iterates a LongSparseArray's keys by index: b() returns the key at the current index and then
 * advances it, and hasNext compares that index with the array's current size.
 */
package app.zalsania

import android.annotation.SuppressLint
import android.util.LongSparseArray
import kh.g0_2

class LongKeyIterator(private val array: LongSparseArray<*>) : g0_2() {
    private var index: Int = 0

    @SuppressLint("ClassVerificationFailure")
    override fun hasNext(): Boolean {
        return index < array.size()
    }

    @SuppressLint("ClassVerificationFailure")
    override fun b(): Long {
        return array.keyAt(index++)
    }
}
