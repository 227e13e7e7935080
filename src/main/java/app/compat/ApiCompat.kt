/*
 * Forwards to Android framework calls for back-gesture callbacks, type-checked Bundle reads and
 * accessibility node properties. None of the wrappers checks Build.VERSION, and these framework
 * methods need API 33, so callers have to gate on the version themselves.
 */
package app.compat

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.accessibility.AccessibilityNodeInfo
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import java.io.Serializable

/** Thin wrappers around platform APIs. */
object ApiCompat {

    fun getBackInvokedDispatcher(activity: Activity): OnBackInvokedDispatcher =
        activity.onBackInvokedDispatcher

    /**
     * Both parameters are typed Any and cast here, so passing anything else throws
     * ClassCastException; registration always uses the default priority.
     */
    fun registerBackCallback(dispatcher: Any, callback: Any) {
        (dispatcher as OnBackInvokedDispatcher)
            .registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback as OnBackInvokedCallback)
    }

    /**
     * Expects the same dispatcher and callback objects that were registered, cast the same way.
     */
    fun unregisterBackCallback(dispatcher: Any, callback: Any) {
        (dispatcher as OnBackInvokedDispatcher).unregisterOnBackInvokedCallback(callback as OnBackInvokedCallback)
    }

    /**
     * The class argument lets the platform check the stored value's type instead of the caller
     * doing an unchecked cast.
     */
    fun <T> getParcelable(bundle: Bundle, key: String, clazz: Class<T>): T? =
        bundle.getParcelable(key, clazz)

    fun <T> getParcelableArray(bundle: Bundle, key: String, clazz: Class<T>): Array<T?>? =
        bundle.getParcelableArray(key, clazz)

    fun <T : Parcelable> getParcelableArrayList(bundle: Bundle, key: String, clazz: Class<T>): ArrayList<T>? =
        bundle.getParcelableArrayList(key, clazz)

    fun <T : Parcelable> getSparseParcelableArray(bundle: Bundle, key: String, clazz: Class<T>): SparseArray<T>? =
        bundle.getSparseParcelableArray(key, clazz)

    fun <T : Serializable> getSerializable(bundle: Bundle, key: String, clazz: Class<T>): T? =
        bundle.getSerializable(key, clazz)

    fun getNodeUniqueId(info: AccessibilityNodeInfo): String? =
        info.uniqueId

    fun isNodeTextSelectable(info: AccessibilityNodeInfo): Boolean =
        info.isTextSelectable
}
