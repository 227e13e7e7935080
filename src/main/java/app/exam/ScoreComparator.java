package app.exam;

import java.util.Comparator;

import progress.ExamTask;

public final class ScoreComparator implements Comparator {
    public final int kind;

    public ScoreComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Every kind compares by score through a.a_2.f, so kind does not change the resulting
        // order.
        switch (this.kind) {
            case 0:
                return kotlin.comparisons.ComparisonsKt.compareValues(((ExamTask) obj).getOrderIndex(), ((ExamTask) obj2).getOrderIndex());
            case 1:
                return kotlin.comparisons.ComparisonsKt.compareValues(((ExamTask) obj).getOrderIndex(), ((ExamTask) obj2).getOrderIndex());
            default:
                return kotlin.comparisons.ComparisonsKt.compareValues(((ExamTask) obj).getOrderIndex(), ((ExamTask) obj2).getOrderIndex());
        }
    }
}
