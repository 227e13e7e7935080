/*
 * Loads one block's formulas from the local database and returns them as a complete HTML page, or
 * as a short grey notice when there are none. invoke builds a fresh instance through create and
 * calls invokeSuspend directly. That body has no suspension point, so it returns the page string
 * itself and never a suspend marker. The query blocks whichever thread runs the coroutine.
 */
package app.task;

import android.content.Context;

import androidx.room.util.DBUtil;

import com.example.mathup.data.local.db.MathUpDatabase;

import app.db.RoomQueryFunction;
import app.db.TaskStepDao;
import app.db.queries.StatementRunnerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Builds an HTML page of formulas for one block. It runs as a coroutine block that takes two
 * arguments.
 */
public final class FormulasHtmlCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final long $blockId;

    public FormulasHtmlCoroutine(Context context, long blockId, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$blockId = blockId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the captured context and block id onto the new continuation. The scope argument
        // is not kept.
        return new FormulasHtmlCoroutine(this.$context, this.$blockId, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((FormulasHtmlCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before any database work starts.
        kotlin.ResultKt.throwOnFailure(result);
        TaskStepDao dao = MathUpDatabase.Companion.getDatabase(this.$context).getMathUpDao();
        List list;
        // the DAO's kind selects which query variant is run
        switch (dao.getKind()) {
            case 0:
                list = (List) DBUtil.performBlocking(dao.get__db(), true, false, new RoomQueryFunction(this.$blockId, 0));
                break;
            default:
                list = (List) DBUtil.performBlocking(dao.get__db(), true, false, new RoomQueryFunction(this.$blockId, 2));
                break;
        }
        // An empty list gives a centred paragraph instead of an empty table, so the caller still
        // receives displayable HTML.
        if (list.isEmpty()) {
            return "<p style='color:gray;text-align:center;padding-top:32px;'>Формул для этого блока нет.</p>";
        }
        // Uses no separator, prefix or postfix. A limit of -1 turns off truncation, so the "..."
        // marker never appears, and each element is rendered by the shared row builder.
        String rows = CollectionsKt.joinToString(list, "", "", "", -1, "...", StatementRunnerKt.getFormulaList_createRows());
        // The head loads the MathJax script and styles the table with alternating row colours. The
        // body opens the table, the appended rows fill it, and the next append closes it.
        StringBuilder sb = new StringBuilder("\n        <!DOCTYPE html>\n        <html>\n        <head>\n        <script src=\"https://polyfill.io/v3/polyfill.min.js?features=es6\"></script>\n            <script id=\"MathJax-script\" async \n              src=\"https://cdn.jsdelivr.net/npm/mathjax@3/es5/tex-mml-chtml.js\">\n            </script>\n            <meta charset=\\\"UTF-8\\\">\n            <script src=\\\"https://polyfill.io/v3/polyfill.min.js?features=es6\\\"></script>\n            <script id=\\\"MathJax-script\\\" async src=\\\"https://cdn.jsdelivr.net/npm/mathjax@3/es5/tex-mml-chtml.js\\\"></script>\n            <style>\n                body {\n                    font-family: sans-serif;\n                    font-size: 16px;\n                    padding: 5px;\n                    margin: 0;\n                    background-color: white;\n                }\n                table {\n                    width: 100%;\n                    border-collapse: separate;\n                    border-spacing: 2px 5px;\n                }\n                tr:nth-child(even) {\n                    background-color: #f2f4f8;\n                }\n                tr:nth-child(odd) {\n                    background-color: #ffffff;\n                }\n                td {\n                    \n                    vertical-align: middle;\n                }\n            </style>\n        </head>\n        <body>\n            <table>\n                ");
        sb.append(rows);
        sb.append("\n            </table>\n        </body>\n        </html>\n        ");
        return sb.toString();
    }
}
