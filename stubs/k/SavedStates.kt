// Stands in for two obfuscated library view saved states (package k) that app/savedstate/ParcelableStateCreator.java restores; it only lets that copy compile.
package k

import android.os.Parcel

class SaveResultsCoroutine(parcel: Parcel, loader: ClassLoader?)

class ViewSavedState(parcel: Parcel, loader: ClassLoader?)
