/*
 * Parcelable copy of a Compose Offset's x and y, so tap positions can be saved as part of a
 * TapEvent.
 */
package app.debuginfo

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.ui.geometry.Offset

data class SavableOffset(val x: Float, val y: Float) : Parcelable {

    constructor(offset: Offset) : this(offset.x, offset.y)

    /**
     * Writes x before y; both createFromParcel here and TapEvent depend on this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(x)
        parcel.writeFloat(y)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SavableOffset> {
        override fun createFromParcel(parcel: Parcel): SavableOffset {
            // Reads x and then y, because Kotlin evaluates arguments left to right, which matches
            // the write order.
            return SavableOffset(parcel.readFloat(), parcel.readFloat())
        }

        override fun newArray(size: Int): Array<SavableOffset?> {
            return arrayOfNulls(size)
        }
    }
}
