/*
 * Rebuilds saved-state objects from a Parcel, with one creator serving four state types chosen by
 * the kind fixed at construction. Both createFromParcel overloads and newArray switch on the same
 * kind, so the object read and the array type always agree. Kind 0 yields the shared empty
 * AbsSavedState, 1 a Fragment.SavedState, 2 a SaveResultsCoroutine, and any other value a
 * ViewSavedState.
 */
package app.savedstate;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;
import androidx.fragment.app.Fragment;

import k.SaveResultsCoroutine;
import k.ViewSavedState;

public final class ParcelableStateCreator implements Parcelable.ClassLoaderCreator {

    /**
     * Selects the state type; every value other than 0, 1 and 2 falls through to ViewSavedState.
     */
    public final int kind;

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader loader) {
        switch (kind) {
            case 0:
                // The empty state must have been written with a null super state, so a non-null
                // one throws instead of being dropped; the read advances the parcel in both cases.
                if (parcel.readParcelable(loader) != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return AbsSavedState.EMPTY_STATE;
            case 1:
                // Casting the library creator to ClassLoaderCreator lets the caller's loader reach
                // the Fragment.SavedState contents.
                return ((Parcelable.ClassLoaderCreator<Fragment.SavedState>) Fragment.SavedState.CREATOR).createFromParcel(parcel, loader);
            case 2:
                return new SaveResultsCoroutine(parcel, loader);
            default:
                return new ViewSavedState(parcel, loader);
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0:
                // Same check as the loader overload, but the super state is read with a null
                // loader.
                if (parcel.readParcelable(null) != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return AbsSavedState.EMPTY_STATE;
            case 1:
                return Fragment.SavedState.CREATOR.createFromParcel(parcel);
            case 2:
                return new SaveResultsCoroutine(parcel, null);
            default:
                return new ViewSavedState(parcel, null);
        }
    }

    public ParcelableStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object[] newArray(int size) {
        // The array element type follows kind, so the array always matches what createFromParcel
        // builds.
        switch (kind) {
            case 0:
                return new AbsSavedState[size];
            case 1:
                return new Fragment.SavedState[size];
            case 2:
                return new SaveResultsCoroutine[size];
            default:
                return new ViewSavedState[size];
        }
    }
}
