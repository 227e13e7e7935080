/*
 * A raw Comparator whose mode picks what is compared: map entries by key in mode 0, DatedRecord
 * date strings in mode 1, SessionStep indices in mode 2, and StepEntity ids for any other mode.
 * Kotlin's compareValues puts null before any value. Any exception, checked or not, leaves compare
 * unwrapped through rethrow.
 */
package sorting;

import com.example.mathup.data.local.entities.StepEntity;

import records.DatedRecord;

import progress.SessionStep;

import kotlin.comparisons.ComparisonsKt;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public final class SortComparator implements Comparator {
   public final int mode;

    public SortComparator(int type) {
        this.mode = type;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
       try {
          switch (mode) {
             case 0: return ComparisonsKt.compareValues((Comparable)((Map.Entry)lhs).getKey(), (Comparable)((Map.Entry)rhs).getKey());
             case 1:
                // rhs is parsed into d1 and lhs into d2, which reverses the result: an earlier lhs
                // gives d2 < d1 and a positive result, so later dates sort first.
                DatedRecord item = (DatedRecord) rhs;

                // Throws NullPointerException for a null item before any parsing.
                item.getClass();
                // A string that can't be parsed throws ParseException, which passes straight out
                // of compare.
                Date d1 = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).parse(item.date);

                item = (DatedRecord) lhs;

                item.getClass();
                Date d2 = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).parse(item.date);

                return ComparisonsKt.compareValues(d1, d2);
             case 2:
                SessionStep s1 = (SessionStep)lhs;
                SessionStep s2 = (SessionStep)rhs;
                return ComparisonsKt.compareValues(s1.getStepIndex(), s2.getStepIndex());
             default:
                StepEntity e1 = (StepEntity)lhs;
                StepEntity e2 = (StepEntity)rhs;
                return ComparisonsKt.compareValues(e1.getStepID(), e2.getStepID());
          }
       } catch (Throwable thrown) {
          // rethrow always throws, so this throw only satisfies the compiler's return check.
          throw rethrow(thrown);
       }
    }

    // Rethrows checked exceptions such as ParseException unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
