/*
 * Shows the game characters read from GameDatabase, each as a tappable card, under a header with
 * the profile and an attempts counter that starts at 3. A tap builds a DeferredAction from the
 * attempts, the tapped character, the context and the prompt, display and latex states, and runs
 * it. useCharacter fills prompt and latex and sets display to true, which opens an AlertDialog.
 * Closing the dialog, by its button or by dismissing it, sets display back to false.
 */
package app.ui.list

import app.navigation.showComposable
import androidx.compose.runtime.Composer
import actions.DeferredAction
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.mathup.data.characters.GameDatabase
import com.example.mathup.data.characters.entities.MathCharacterEntity
import games.TextButtonContent

/**
 * The games screen (route "games/{profile}"): the characters of game_database, each used against
 * the attempts left (DeferredAction kind 2).
 */
object GamesScreen {

    fun show(profile: String, onBack: () -> Any, composer: Composer, changed: Int) =
        showComposable(composer, changed) { Screen(profile, onBack) }

    @Composable
    fun Screen(profile: String, onBack: () -> Any) {
        val context = LocalContext.current
        val characters = remember { mutableStateOf(emptyList<MathCharacterEntity>()) }
        val attempts = remember { mutableIntStateOf(3) }
        // prompt, display and latex are typed Any? so they can be handed to DeferredAction and
        // useCharacter as they are.
        val prompt = remember { mutableStateOf<Any?>(null) }
        val display = remember { mutableStateOf<Any?>(false) }
        val latex = remember { mutableStateOf<Any?>(null) }
        // Collection keeps running while Screen is in composition; each emitted list replaces the
        // shown characters.
        LaunchedEffect(Unit) {
            GameDatabase.getDatabase(context).getCharacterDao().getAll().collect { characters.value = it }
        }

        Column(modifier = Modifier.fillMaxSize()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { onBack() }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад")
                }
                // The title takes the remaining width, which pushes the attempts counter to the
                // right edge.
                Text("Игры: $profile", fontSize = 20.sp, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
                // Reading intValue here makes the header recompose whenever the attempts count
                // changes.
                Text("Попыток: ${attempts.intValue}", modifier = Modifier.padding(end = 16.dp))
            }
            // A new DeferredAction is built on every tap, and the character is passed on cast back
            // to MathCharacterEntity.
            characterList(characters.value) { character ->
                DeferredAction(attempts, character as MathCharacterEntity, prompt, display, context, latex).invoke()
            }
        }

        // display holds Any?, so it is compared with true: null or false both keep the dialog
        // hidden.
        if (display.value == true) {
            // title and text cast prompt and latex to String, so display must only become true
            // after both hold strings, as useCharacter sets them.
            AlertDialog(
                onDismissRequest = { display.value = false },
                confirmButton = { TextButton(onClick = { display.value = false }, content = TextButtonContent.LABEL) },
                title = { Text(prompt.value as String) },
                text = { Text(latex.value as String) }
            )
        }
    }

    /** The characters, each a row that uses it. */
    @JvmStatic
    @Composable
    fun characterList(characters: List<*>, onUse: (Any?) -> Unit) {
        LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(16.dp)) {
            // The list is typed List<*>, so each element is cast to MathCharacterEntity before its
            // fields are read.
            items(characters) { character ->
                character as MathCharacterEntity
                Card(modifier = Modifier.fillMaxWidth()) {
                    // Each row shows "name: achievement", and a tap passes that character to
                    // onUse.
                    CharacterRow("${character.name}: ${character.achievement}") { onUse(character) }
                }
            }
        }
    }

    @JvmStatic
    @Composable
    fun CharacterRow(title: String, onClick: () -> Unit) {
        Text(
            title,
            color = Color(0xFF1F2E59),
            modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp)
        )
    }

    /** Shows the character: its name as the prompt, and its info (with LaTeX) in the open dialog. */
    fun useCharacter(
        character: MathCharacterEntity,
        prompt: MutableState<Any?>,
        display: MutableState<Any?>,
        context: Context,
        latex: MutableState<Any?>,
    ) {
        // display is written last; the dialog reads prompt and latex only once display is true.
        prompt.value = character.name
        latex.value = character.info
        display.value = true
    }
}
