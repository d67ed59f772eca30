/*
 * Parcelable record of a tap's position and time, so DoubleTapDetector's last-tap state can be
 * saved and restored.
 */
package app.debuginfo

import android.os.Parcel
import android.os.Parcelable

data class TapEvent(val offset: SavableOffset, val timestamp: Long) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The offset's two floats go first, then the timestamp; createFromParcel reads them back
        // in the same order.
        offset.writeToParcel(parcel, flags)
        parcel.writeLong(timestamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TapEvent> {
        override fun createFromParcel(parcel: Parcel): TapEvent {
            return TapEvent(SavableOffset.createFromParcel(parcel), parcel.readLong())
        }

        override fun newArray(size: Int): Array<TapEvent?> {
            return arrayOfNulls(size)
        }
    }
}
