/*
 * Shows the formula quiz: a top bar with a back arrow over content built by FormulasScreenContent,
 * plus the cards and rows it is drawn from. Screen keeps the quiz state in remembered
 * MutableStates (asked formula, options, selection, answered and feedback flags, overlay
 * visibility, streak and milestone texts) and passes those same state objects into the content.
 * When Screen enters composition it runs ResetFormulasCoroutine once against the content database.
 * FormulaCard colours an option from the selected and answered flags, and FormulaDescriptionCard
 * shows the asked formula's name.
 */
package app.ui.formulas

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.mathup.data.local.db.MathUpDatabase
import com.example.mathup.data.local.entities.FormulaEntity
import com.example.mathup.data.stats.StatsDatabase

/** The formula quiz (route formulas/{profile}) and its cards and rows. */
import app.navigation.showComposable

object FormulasScreen {
    /**
     * Takes the Composer and change flags explicitly and hands them, with a lambda that draws
     * Screen, to showComposable.
     */
    fun show(profile: String, onBack: () -> Any, composer: Composer, changed: Int) =
        showComposable(composer, changed) { Screen(profile, onBack) }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Screen(profile: String, onBack: () -> Any) {
        val context = LocalContext.current
        // remember keeps one database handle and one stats DAO across recompositions instead of
        // fetching them on every pass.
        val database = remember { MathUpDatabase.getDatabase(context) }
        val repository = remember { StatsDatabase.getDatabase(context).statsDao() }
        val scope = rememberCoroutineScope()
        val scrollState = rememberScrollState()
        val askedFormula = remember { mutableStateOf<FormulaEntity?>(null) }
        val formulas = remember { mutableStateOf<List<FormulaEntity>>(emptyList()) }
        val selectedId = remember { mutableStateOf<Int?>(null) }
        val answered = remember { mutableStateOf(false) }
        val feedbackCorrect = remember { mutableStateOf<Boolean?>(null) }
        val overlayVisible = remember { mutableStateOf(false) }
        val streak = remember { mutableIntStateOf(0) }
        val milestone = remember { mutableStateOf<String?>(null) }
        val milestoneCount = remember { mutableStateOf<String?>(null) }
        // The Unit key makes this start only when Screen enters composition; recompositions do not
        // rerun it.
        LaunchedEffect(Unit) { ResetFormulasCoroutine(scope, database, formulas, askedFormula)() }
        // All three keys are themselves remembered, so the content is built once; it holds the
        // MutableState objects rather than their values, so it still sees later changes without
        // being rebuilt.
        val content = remember(scope, repository, database) {
            FormulasScreenContent(scrollState, askedFormula, formulas, selectedId, answered, scope, repository, database,
                feedbackCorrect, overlayVisible, streak, milestone, milestoneCount)
        }
        // The content gets the Scaffold's innerPadding so it is not drawn under the top bar.
        Scaffold(topBar = {
            TopAppBar(
                title = { Text("Формулы", color = Color.White) },
                navigationIcon = {
                    IconButton(onClick = { onBack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Назад", tint = Color.White) }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color(0xFF1F2E59))
            )
        }) { innerPadding -> Box(Modifier.fillMaxSize()) { content(innerPadding) } }
    }

    /** The dimmed backdrop of an overlay, faded by [alpha]; a tap runs [onClick]. */
    @Composable
    fun Scrim(alpha: Float, onClick: () -> Unit) {
        // alpha is applied before the background, so the 0.4 black is scaled by it: alpha 0.5
        // gives an effective opacity of 0.2. The tap area always covers the full box, even at
        // alpha 0.
        Box(Modifier.fillMaxSize().alpha(alpha).background(Color.Black.copy(alpha = 0.4f)).clickable(onClick = onClick))
    }

    /** A tappable row with a title. */
    @JvmStatic
    @Composable
    fun FormulaRow(title: String, onClick: () -> Unit) {
        Text(title, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp), color = Color(0xFF1F2E59), fontSize = 16.sp)
    }
}

/** One answer option: the formula, outlined when selected; once answered, green if right, red if chosen wrongly. */
@Composable
fun FormulaCard(formula: FormulaEntity, isSelected: Boolean, isCorrect: Boolean, answered: Boolean, onSelect: (Int) -> Unit) {
    // Correctness is checked first, so once answered a selected right option turns green, a
    // selected wrong one red, and other wrong options stay white; before answering every card is
    // white.
    val color = when {
        answered && isCorrect -> Color(0xFFC8E6C9)
        answered && isSelected -> Color(0xFFFFCDD2)
        else -> Color.White
    }
    Surface(
        modifier = Modifier.fillMaxWidth()
            .border(if (isSelected) 2.dp else 1.dp, if (isSelected) Color(0xFF1F2E59) else Color.LightGray, RoundedCornerShape(10.dp))
            .clickable { onSelect(formula.formulaID) },
        shape = RoundedCornerShape(10.dp),
        color = color
    ) {
        // A null formula text shows as an empty card.
        Text(formula.formula ?: "", Modifier.padding(16.dp), fontSize = 16.sp)
    }
}

/** The description asked about: the name of the formula to pick. */
@Composable
fun FormulaDescriptionCard(formula: FormulaEntity?) {
    Surface(Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp), color = Color(0xFF1F2E59)) {
        // A null formula or name shows an empty title.
        Text(formula?.name ?: "", Modifier.padding(16.dp), color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
    }
}
