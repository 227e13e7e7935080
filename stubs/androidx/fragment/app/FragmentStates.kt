// Stands in for androidx.fragment's package-private saved states as app/parcel/ParcelCreator.kt names them (b_2 BackStackRecordState, c_2 BackStackState, X_2 LaunchedFragmentInfo, c0 FragmentManagerState, g0_2 FragmentState); it only lets that copy compile.
package androidx.fragment.app

import android.os.Parcel
import android.os.Parcelable

class b_2(parcel: Parcel) {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<b_2> = TODO()
    }
}

class c_2(parcel: Parcel) {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<c_2> = TODO()
    }
}

class X_2 {
    var a: String? = null
    var b: Int = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<X_2> = TODO()
    }
}

class c0 {
    var a: ArrayList<String>? = null
    var b: ArrayList<String>? = null
    var c: Array<b_2>? = null
    var d: Int = 0
    var e: String? = null
    var f: ArrayList<String>? = null
    var g: ArrayList<c_2>? = null
    var i: ArrayList<X_2>? = null
}

class g0_2(parcel: Parcel)
