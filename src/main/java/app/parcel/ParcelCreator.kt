/*
 * Rebuilds several Parcelable types from a Parcel and allocates typed arrays for them, both chosen
 * by the same kind value. Each branch reads fields in a fixed order, which must match the order
 * the matching writer used. Otherwise later values are read from the wrong positions.
 */
package app.parcel

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.fragment.app.X_2
import androidx.fragment.app.b_2
import androidx.fragment.app.c0
import androidx.fragment.app.c_2
import androidx.fragment.app.g0_2
import androidx.versionedparcelable.ParcelImpl
import java.util.ArrayList

// One Parcelable.Creator shared by several types; kind selects which type is read or allocated.
class ParcelCreator(val kind: Int) : Parcelable.Creator<Any> {

    override fun createFromParcel(parcel: Parcel): Any = when(kind) {
        // After the constructor has read its part of the parcel, kind 0 reads one more int and
        // stores it as value.
        0 -> ParcelIntState(parcel).apply { value = parcel.readInt() }
        1 -> b_2(parcel)
        2 -> c_2(parcel)
        3 -> X_2().apply {
            a = parcel.readString()
            b = parcel.readInt()
        }
        4 -> c0().apply {
            e = null
            f = ArrayList()
            g = ArrayList()
            a = parcel.createStringArrayList()
            b = parcel.createStringArrayList()
            c = parcel.createTypedArray(b_2.CREATOR)
            d = parcel.readInt()
            e = parcel.readString()
            f = parcel.createStringArrayList()
            g = parcel.createTypedArrayList(c_2.CREATOR)
            i = parcel.createTypedArrayList(X_2.CREATOR)
        }
        5 -> g0_2(parcel)
        // The first int is the result code. A following flag of 0 gives a null Intent, and any
        // other flag means an Intent follows in the parcel.
        6 -> ActivityResult(
            parcel.readInt(),
            if (parcel.readInt() == 0) null else Intent.CREATOR.createFromParcel(parcel)
        )
        // The IntentSender must be present, because the non-null assertion throws otherwise, but
        // the Intent may be null.
        7 -> e.k_2(
            parcel.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!,
            parcel.readParcelable(Intent::class.java.classLoader),
            parcel.readInt(),
            parcel.readInt()
        )
        else -> ParcelImpl.CREATOR.createFromParcel(parcel)
    }

    /**
     * Each branch returns a null-filled array typed to its kind's class, and the cast lets one
     * Creator<Any> return them all.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when(kind) {
        0 -> arrayOfNulls<ParcelIntState>(size)
        1 -> arrayOfNulls<b_2>(size)
        2 -> arrayOfNulls<c_2>(size)
        3 -> arrayOfNulls<X_2>(size)
        4 -> arrayOfNulls<c0>(size)
        5 -> arrayOfNulls<g0_2>(size)
        6 -> arrayOfNulls<ActivityResult>(size)
        7 -> arrayOfNulls<e.k_2>(size)
        else -> arrayOfNulls<ParcelImpl>(size)
    } as Array<Any?>
}
