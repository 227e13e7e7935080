/*
 * Builds the Home tab as one scrolling, centred column: the level text, a picture, then seven
 * round cards that alternate between the left and right edges. Content makes the CircleCard list
 * once and pairs each card with a CallbackWrapper, which circleCardItem invokes when its circle is
 * tapped. The cards and TitlePicture all draw R.drawable.home_card, while titleImage takes any
 * resource and a width.
 */
package ui.circles

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.R

/** The Home tab: the level, the title picture and one circle card per section. */
object HomeScreen {
    @JvmStatic
    @Composable
    fun Content(navController: NavController, profile: String) {
        // With no keys the list is built once and kept across recompositions, so each card stays
        // the same object and the per-card remember below keeps its wrapper.
        val cards = remember {
            // Even positions go left: "Формулы" at 0 is left, "Справочник" at 1 is right, and
            // "Правила" at 6 is left again, giving four left cards and three right.
            listOf("Формулы", "Справочник", "Видеоразбор", "Подготовка", "Игры", "Экзамен", "Правила")
                .mapIndexed { index, title -> CircleCard(title, R.drawable.home_card, index % 2 == 0) }
        }
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            ProfileText(profile)
            TitlePicture(Modifier)
            for (card in cards) {
                // Every circle is 110 dp. The wrapper is rebuilt only when the card, the
                // controller or the profile changes, so a tap after a level switch carries the new
                // profile.
                circleCardItem(card, 110f, remember(card, navController, profile) { CallbackWrapper(card, 0, navController, profile) })
            }
        }
    }

    @JvmStatic
    @Composable
    fun ProfileText(text: String) {
        Text(text, color = Color(0xFF1F2E59), fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
    }

    /** The title picture. */
    @JvmStatic
    @Composable
    fun TitlePicture(modifier: Modifier) {
        // The padding sits inside the 120 dp size, so the picture is drawn in a 104 dp square.
        Image(painterResource(R.drawable.home_card), contentDescription = null, modifier = modifier.size(120.dp).padding(8.dp))
    }

    @JvmStatic
    @Composable
    fun titleImage(width: Float, resId: Int) {
        // The same layout with a caller-chosen square side: a width of 120 gives a 104 dp picture.
        Image(painterResource(resId), contentDescription = null, modifier = Modifier.size(width.dp).padding(8.dp))
    }

    /** A round card on the left or the right of the row, by [CircleCard.alignLeft]. */
    @JvmStatic
    @Composable
    fun circleCardItem(card: CircleCard, width: Float, onClick: Function0<*>) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = if (card.alignLeft) Arrangement.Start else Arrangement.End) {
            // The clip comes before the background and the click handler, so both the fill and the
            // press ripple are drawn round.
            Column(
                Modifier.size(width.dp).clip(CircleShape).background(Color(0xFFE5EAF3)).clickable { onClick() },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(painterResource(card.imageRes), contentDescription = null, modifier = Modifier.size(40.dp))
                Text(card.title, color = Color(0xFF1F2E59), fontSize = 14.sp)
            }
        }
    }
}
