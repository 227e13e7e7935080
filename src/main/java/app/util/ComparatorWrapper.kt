/*
 * Dispatches on kind. Kind 0 orders byte arrays by size, then by the size of their entry in the
 * map held by payload. Kind 1 calls a two-argument function, and kinds 2 and 3 use a Comparator.
 */
package app.util

import kotlin.jvm.internal.Ref

/**
 * Comparator that picks its comparison by [kind]; any other kind compares by each selector in [payload] in turn.
 */
class ComparatorWrapper(val payload: Any?, val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        when (kind) {
            // The map is read only when the arrays' own sizes tie. The key must be present then,
            // or !! throws.
            0 -> return compareValuesBy(a as ByteArray, b as ByteArray, { it.size }, { ((payload as Ref.ObjectRef<*>).element as Map<*, ByteArray>)[it]!!.size })
            1 -> return (payload as Function2<Any?, Any?, Int>).invoke(a, b)
            2, 3 -> return (payload as Comparator<Any?>).compare(a, b)
            else -> {
                val selectors = payload as Array<(Any?) -> Comparable<Any?>>
                var result = 0
                for (selector in selectors) {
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
