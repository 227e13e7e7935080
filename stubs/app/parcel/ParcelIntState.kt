// Stands in for compose-runtime's internal ParcelableSnapshotMutableIntState as app/parcel/ParcelCreator.kt names it; it only lets that copy compile.
package app.parcel

import android.os.Parcel

class ParcelIntState(parcel: Parcel) {
    var value: Int = 0
}
