/*
 * Shows the rules screen: a dark top bar with a back arrow, a fixed list of rule titles, and below
 * it the text of the rule last tapped. rules holds title/text pairs, and ruleList reports a tapped
 * row by its index in that list. Screen stores that index in opened and shows the matching text;
 * null, the starting value, shows no text.
 */
package app.ui.modifier

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The rules screen (route rules/{profile}): the rule titles; a tapped one shows its text. */
import app.navigation.showComposable

object RulesScreen {
    /**
     * Each pair is title to text, and a rule's position in this list is the index that onSelect
     * receives and Screen looks up.
     */
    private val rules = listOf(
        "Экзамен" to "На экзамен даётся 3 часа 55 минут. Ответы проверяются после завершения экзамена.",
        "Задания" to "Введите ответ и нажмите «Ответить». Если ответ неверный, посмотрите шаги решения и попробуйте снова.",
        "Формулы" to "Выберите формулу по её описанию. Серии правильных ответов подряд отмечаются."
    )

    fun show(profile: String, onBack: () -> Any, composer: Composer, changed: Int) =
        showComposable(composer, changed) { Screen(profile, onBack) }

    @Composable
    fun Screen(profile: String, onBack: () -> Any) {
        // Only one rule is shown at a time: a new tap replaces the index instead of adding to it.
        val opened = remember { mutableStateOf<Int?>(null) }
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxWidth().background(Color(0xFF1F2E59)).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { onBack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Назад", tint = Color.White) }
                Text("Правила", color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
            }
            ruleList(Modifier.padding(vertical = 8.dp)) { opened.value = it }
            // The index is always in range, since only ruleList sets it, from the indices of this
            // same list; for example tapping "Формулы" gives 2 and shows the third text.
            opened.value?.let { Text(rules[it].second, Modifier.padding(16.dp), fontSize = 16.sp) }
        }
    }

    /** The rows of the rules; a tap hands the rule's index to [onSelect]. */
    @JvmStatic
    @Composable
    fun ruleList(modifier: Modifier, onSelect: (Int) -> Unit) {
        // Rows appear in list order, each calling onSelect with its own index.
        Column(modifier) { rules.forEachIndexed { index, rule -> RuleRow(rule.first) { onSelect(index) } } }
    }

    /** A tappable row with a title. */
    @JvmStatic
    @Composable
    fun RuleRow(title: String, onClick: () -> Unit) {
        Text(title, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp), color = Color(0xFF1F2E59), fontSize = 16.sp)
    }
}
