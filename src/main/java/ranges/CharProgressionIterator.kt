/*
 * Yields chars from first toward last, moving step code units at a time in either direction, and
 * stops after emitting last.
 */
package ranges

import java.util.NoSuchElementException

internal class CharProgressionIterator(first: Char, last: Char, step: Int) : CharIterator() {
    private val finalElement: Int = last.code
    /**
     * The iterator starts empty when the step points away from last, for example first 'c', last
     * 'a' and step 1. next is then set to finalElement, so the first nextChar call throws.
     */
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private val step: Int = step
    private var next: Int = if (hasNext) first.code else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextChar(): Char {
        val value = next
        // The end is detected only by equality, so last must be reachable from first in whole
        // steps. Reaching it clears hasNext and returns last once.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value.toChar()
    }
}
