/*
 * Draws a quiz screen where the user picks which of several formula cards matches the described
 * formula, then either checks the answer or puts the formula off for later. All state lives in
 * Compose state holders passed in by the caller, and this class only reads them or, for the
 * selection, writes them. AnswerCheckAction and DeferredAction get the same holders, so whatever
 * they change is recomposed here. A card can be selected only until answered turns true. When
 * overlayVisible is set, a dimmed full-screen layer shows the result banner and an optional
 * milestone panel.
 */
package app.ui.formulas

import actions.DeferredAction
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.db.StatsDao
import com.example.mathup.data.local.db.MathUpDatabase
import com.example.mathup.data.local.entities.FormulaEntity
import kotlinx.coroutines.CoroutineScope

/**
 * Every field refers to state owned elsewhere, so a write made here, such as selectedId in
 * onSelect, is seen by every other holder of the same object.
 */
class FormulasScreenContent(
    private val scrollState: androidx.compose.foundation.ScrollState,
    private val askedFormula: androidx.compose.runtime.MutableState<FormulaEntity?>,
    private val formulas: androidx.compose.runtime.MutableState<List<FormulaEntity>>,
    private val selectedId: androidx.compose.runtime.MutableState<Int?>,
    private val answered: androidx.compose.runtime.MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val repository: StatsDao,
    private val database: MathUpDatabase,
    private val feedbackCorrect: androidx.compose.runtime.MutableState<Boolean?>,
    private val overlayVisible: androidx.compose.runtime.MutableState<Boolean>,
    private val streak: androidx.compose.runtime.MutableIntState,
    private val milestone: androidx.compose.runtime.MutableState<String?>,
    private val milestoneCount: androidx.compose.runtime.MutableState<String?>
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // Padding comes after verticalScroll, so the inner padding and the 16 dp margin sit inside
        // the scrolled content and move with it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(innerPadding)
                .padding(16.dp)
        ) {
            // Краткое описание формулы
            FormulaDescriptionCard(askedFormula.value)
            Spacer(modifier = Modifier.height(16.dp))
            Text("Выберите правильную формулу:", fontSize = 14.sp, fontWeight = FontWeight.Bold)
            Spacer(modifier = Modifier.height(16.dp))

            // Варианты ответов
            formulas.value.forEach { formula ->
                key(formula.formulaID) {
                    // A null selectedId matches no card, so nothing shows as selected before the
                    // first tap.
                    val isSelected = selectedId.value == formula.formulaID
                    // The correct option is matched by formulaID against askedFormula. If
                    // askedFormula is null, no card is marked correct.
                    val isCorrect = askedFormula.value?.formulaID == formula.formulaID
                    FormulaCard(
                        formula = formula,
                        isSelected = isSelected,
                        isCorrect = isCorrect,
                        answered = answered.value,
                        onSelect = { id ->
                            if (!answered.value) {
                                // Once answered is true, taps are ignored, which keeps the checked
                                // choice fixed while feedback is shown.
                                selectedId.value = id
                            }
                        }
                    )
                }
                // The spacer is outside the key block and follows every card, including the last
                // one, before the 24 dp gap.
                Spacer(modifier = Modifier.height(8.dp))
            }
            Spacer(modifier = Modifier.height(24.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Button(
                    onClick = remember(scope, repository, database) {
                        // It is passed straight in as onClick, so the object itself serves as the
                        // () -> Unit click handler.
                        AnswerCheckAction(
                            scope,
                            answered,
                            selectedId,
                            askedFormula,
                            feedbackCorrect,
                            overlayVisible,
                            streak,
                            milestone,
                            milestoneCount,
                            repository,
                            database,
                            formulas
                        )
                    },
                    enabled = selectedId.value != null && !answered.value,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Green,
                        contentColor = Color.White,
                        disabledContainerColor = Color.LightGray
                    )
                ) { Text("Ответить") }
                // Unlike the answer button, this one has no enabled condition and stays clickable
                // with no selection and after answering.
                Button(
                    onClick = remember(scope, database) {
                        // The deferral action gets the selection, the answered flag and both
                        // formula states, but not the stats DAO or any overlay or streak state.
                        DeferredAction(
                            selectedId, answered, scope, database, formulas, askedFormula
                        )
                    },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color(0xFF1F2E59),
                        contentColor = Color.White
                    )
                ) { Text("Вернуться к ней позже") }
            }
        }
        // Emitted after the column, the overlay is drawn on top of the quiz content while it is
        // visible.
        if (overlayVisible.value) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.4f))
                    .clickable(
                        enabled = false,
                        onClick = {}),
                contentAlignment = Alignment.Center
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // feedback
                    Surface(
                        shape = RoundedCornerShape(12.dp),
                        color = if (feedbackCorrect.value == true) Color(0xFF4CAF50) else Color(
                            0xFFF44336
                        ),
                        tonalElevation = 0.dp,
                        shadowElevation = 8.dp
                    ) {
                        // The holder itself is passed rather than its value, so the text reads the
                        // current value inside its own scope.
                        FeedbackTextContent(feedbackCorrect)
                    }
                    // The detail panel appears only when milestone is non-null. Otherwise the
                    // overlay shows just the result banner.
                    milestone.value?.let { milestone ->
                        Spacer(modifier = Modifier.height(16.dp))
                        Surface(
                            shape = RoundedCornerShape(10.dp),
                            color = Color(0xFF1F2E59),
                            tonalElevation = 4.dp,
                            shadowElevation = 0.dp
                        ) {
                            Column(
                                modifier = Modifier.padding(
                                    horizontal = 24.dp,
                                    vertical = 16.dp
                                ),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // This milestone is the non-null value from let, which shadows the
                                // field of the same name.
                                Text(
                                    milestone,
                                    color = Color.White,
                                    fontSize = 20.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                // A null milestoneCount still takes a line here, as empty text.
                                Text(
                                    milestoneCount.value ?: "",
                                    color = Color.White.copy(alpha = 0.8f),
                                    fontSize = 14.sp
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
