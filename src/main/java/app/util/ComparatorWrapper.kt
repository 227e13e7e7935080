package app.util

import androidx.compose.foundation.text.selection.SelectionRegistrarImpl
import androidx.credentials.webauthn.Cbor
import com.google.firebase.firestore.core.DocumentViewChange
import com.google.firebase.firestore.core.View
import com.google.firebase.firestore.model.Document
import com.google.firebase.firestore.model.DocumentSet
import compose.ComposableContent
import compose.ValueCallback
import kotlin.jvm.internal.G_2

/**
 * Comparator that picks its comparison by [kind]; any other kind compares by each selector in [payload] in turn.
 */
class ComparatorWrapper(val payload: Any?, val kind: Int) : Comparator<Any?> {
    /**
     * Casts depend on kind. Passing a payload or operands of the wrong type throws
     * ClassCastException at compare time.
     */
    override fun compare(a: Any?, b: Any?): Int {
        when (kind) {
            0 -> return Cbor.a(payload as G_2, a as ByteArray, b as ByteArray)
            1 -> return SelectionRegistrarImpl.a(payload as ComposableContent, a, b)
            2 -> return View.a(payload as View, a as DocumentViewChange, b as DocumentViewChange)
            3 -> return DocumentSet.f(payload as Comparator<Document>, a as Document, b as Document)
            else -> {
                val selectors = payload as Array<ValueCallback<Any?, Comparable<Any?>>>
                var result = 0
                // Selectors are tried in order and the first non-zero difference decides. Result
                // is 0 when all tie or the array is empty.
                for (selector in selectors) {
                    // compareValues puts null before any value. Each selector runs once for a and
                    // once for b.
                    val diff: Int = compareValues(selector.invoke(a), selector.invoke(b))
                    if (diff != 0) {
                        result = diff
                        break
                    }
                }
                return result
            }
        }
    }
}
