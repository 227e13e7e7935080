/*
 * Sorts ExamTask objects in ascending orderIndex order using Kotlin's compareValues, which also
 * places null before any non-null value.
 */
package app.exam;

import java.util.Comparator;

import progress.ExamTask;

public final class OrderIndexComparator implements Comparator {
    public final int kind;

    public OrderIndexComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Every kind compares by orderIndex, so kind does not change the resulting
        // order.
        switch (this.kind) {
            case 0:
                // Both arguments are cast to ExamTask, so comparing any other type throws
                // ClassCastException whatever the kind is.
                return kotlin.comparisons.ComparisonsKt.compareValues(((ExamTask) obj).getOrderIndex(), ((ExamTask) obj2).getOrderIndex());
            case 1:
                return kotlin.comparisons.ComparisonsKt.compareValues(((ExamTask) obj).getOrderIndex(), ((ExamTask) obj2).getOrderIndex());
            default:
                return kotlin.comparisons.ComparisonsKt.compareValues(((ExamTask) obj).getOrderIndex(), ((ExamTask) obj2).getOrderIndex());
        }
    }
}
