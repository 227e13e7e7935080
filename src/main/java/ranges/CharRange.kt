/*
 * Describes an inclusive range of chars that is empty when first comes after last, with all empty
 * ranges treated as equal.
 */
package ranges

public class CharRange(public val first: Char, public val last: Char) {
    /**
     * 'b'..'a' equals 'z'..'x' because both are empty, and hashCode returns -1 for every empty
     * range to stay consistent with that.
     */
    override fun equals(other: Any?): Boolean =
        other is CharRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)

    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * first.code + last.code)

    public fun isEmpty(): Boolean = first > last

    override fun toString(): String = "$first..$last"
    companion object {
        /**
         * Code 1 to code 0 puts first after last, so this range is empty.
         */
        public val EMPTY: CharRange = CharRange(1.toChar(), 0.toChar())
    }
}
