/*
 * Packs a deferred UI action into one no-argument callback: kind picks the branch in invoke, and
 * first and second hold whatever that branch casts them to, so a mismatched pair fails with a
 * ClassCastException only when invoke runs. Every branch returns Unit. The work is done as a side
 * effect: a key press on a PreparationStateHolder, handing an item or an id to a callback, opening
 * a URI, or popping a dialog entry.
 */
package app.oblaren;

import androidx.compose.ui.platform.UriHandler;

import com.example.mathup.data.local.entities.FormulaEntity;

import exam.ExamItem;
import com.example.mathup.data.characters.entities.MathCharacterEntity;
import app.task.TextStyleSet;

public final class ActionDispatcher implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Sets kind 5 and stores the URI in first and the handler in second, the reverse of the
     * parameter order, which is how the kind 5 branch reads them.
     */
    public ActionDispatcher(UriHandler uriHandler, String uri) {
        this.kind = 5;
        this.second = uriHandler;
        this.first = uri;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                String key = (String) first;
                // The hash comparisons below only narrow the choice, and each branch still calls
                // equals. A key whose hash matches but whose text differs falls through to
                // pressKey(key, key).
                int hc = key.hashCode();
                PreparationStateHolder holder = (PreparationStateHolder) second;
                // Special keys are sent under their own id; any other key uses its label as id.
                if (hc != -2001982157) {
                    if (hc != 2146) {
                        if (hc == 9166 && key.equals("⏎")) {
                            holder.pressKey("bt_down", "⏎");
                        } else {
                            holder.pressKey(key, key);
                        }
                    } else if (key.equals("CE")) {
                        holder.pressKey("bt_check", "CE");
                    } else {
                        holder.pressKey(key, key);
                    }
                } else if (key.equals("стереть")) {
                    holder.pressKey("ster", "стереть");
                } else {
                    holder.pressKey(key, key);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                ((kotlin.jvm.functions.Function1) first).invoke((ExamItem) second);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                // Only the entity's id reaches the callback, not the entity itself.
                Integer formulaID = ((FormulaEntity) second).getFormulaID();
                ((kotlin.jvm.functions.Function1) first).invoke(formulaID);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                MathCharacterEntity entry = (MathCharacterEntity) first;
                // A null entry is skipped without error, so the callback never receives null.
                if (entry != null) {
                    ((kotlin.jvm.functions.Function1) second).invoke(entry);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                ((kotlin.jvm.functions.Function1) first).invoke((TextStyleSet) second);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                ((UriHandler) second).openUri((String) first);
                return kotlin.Unit.INSTANCE;
            }
            // Any kind outside 0 to 5, negative ones included, lands here and pops the stored back
            // stack entry from the dialog navigator, passing false for the saved-state flag.
            default: {
                ((androidx.navigation.compose.DialogNavigator) first).popBackStack((androidx.navigation.NavBackStackEntry) second, false);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
