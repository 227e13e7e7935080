/*
 * Restart lambda for six row-like composables that all take the same title and click callback.
 * Kind picks which one invoke calls again, and the call uses the captured flags, not the incoming
 * ones.
 */
package app.oblaren;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.formulas.FormulasScreen;
import app.ui.list.GamesScreen;
import app.ui.modifier.RulesScreen;
import app.question.TaskListItems;
import video.VideoScreenKt;

public final class SectionContent implements kotlin.jvm.functions.Function2 {
    /**
     * 0 selects LabeledAction, 1 to 4 select the formula, character, task list and rule rows, and
     * any other value selects the video block.
     */
    public final int kind;
    public final String title;
    public final kotlin.jvm.functions.Function0 content;
    /**
     * The caller's $changed flags. Every branch ORs in bit 0 before calling updateChangedFlags.
     */
    public final int changedBits;

    /**
     * Kind comes last among the parameters.
     */
    public SectionContent(String title, kotlin.jvm.functions.Function0 content, int bits, int kind) {
        this.kind = kind;
        this.title = title;
        this.content = content;
        this.changedBits = bits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming changed value was unboxed above, which throws on null, and is then dropped,
        // so the callee's flags come only from changedBits.
        switch (kind) {
            case 0: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                LabeledActionKt.LabeledAction(title, content, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                FormulasScreen.FormulaRow(title, content, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                GamesScreen.CharacterRow(title, content, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                TaskListItems.TaskListItem(title, content, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                RulesScreen.RuleRow(title, content, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            // Negative kinds and any kind above 4 also end up here, in VideoBlock.
            default: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                VideoScreenKt.VideoBlock(title, content, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
