/*
 * Shows a list of video links for one section of the app, with a header bar that leads back.
 * VideoScreen picks one of two fixed URL lists by the section name. It colors the status bar, then
 * lays out a header row and a lazy list below it. The list's items come from a ScreenLambda built
 * from the chosen URLs and the navigation controller. VideoBlock draws one tappable card row, and
 * videoScreen wraps VideoScreen so showComposable can call it with an explicit composer.
 */
package video

import androidx.compose.runtime.Composer
import app.navigation.showComposable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.db.queries.ScreenLambda
import app.ui.screens.MainScreen
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.task.BackIconLambda

/**
 * Holds 21 embedded player links, used for every section name other than "Профиль", including an
 * empty or differently cased one.
 */
val defaultVideoUrls = listOf(
    "https://vk.com/video_ext.php?oid=-226178304&id=456239037&hash=somehash&hd=2",
    "https://vk.com/video_ext.php?oid=-226178304&id=456239038&hash=somehash&hd=2",
    "https://vk.com/video_ext.php?oid=-226178304&id=456239039&hash=somehash&hd=2",
    "https://vk.com/video_ext.php?oid=-226178304&id=456239040&hash=somehash&hd=2",
    "https://vk.com/video_ext.php?oid=-226178304&id=456239041&hash=somehash&hd=2",
    "https://vk.com/video_ext.php?oid=-226178304&id=456239042&hash=somehash&hd=2",
    "https://vk.com/video_ext.php?oid=-226178304&id=456239043&hash=somehash&hd=2",
    "https://vk.com/video_ext.php?oid=-226178304&id=456239044&hash=somehash&hd=2",
    "https://vk.com/video_ext.php?oid=-226178304&id=456239045&hash=somehash&hd=2",
    "https://vk.com/video_ext.php?oid=-226178304&id=456239046&hash=somehash&hd=2",
    "https://vk.com/video_ext.php?oid=-226178304&id=456239047&hash=somehash&hd=2",
    "https://vk.com/video_ext.php?oid=-226178304&id=456239048&hash=somehash&hd=2",
    "https://vk.com/video_ext.php?oid=-226178304&id=456239049&hash=somehash&hd=2",
    "https://vk.com/video_ext.php?oid=-226178304&id=456239050&hash=somehash&hd=2",
    "https://vk.com/video_ext.php?oid=-226178304&id=456239051&hash=somehash&hd=2",
    "https://vk.com/video_ext.php?oid=-226178304&id=456239052&hash=somehash&hd=2",
    "https://vk.com/video_ext.php?oid=-226178304&id=456239053&hash=somehash&hd=2",
    "https://vk.com/video_ext.php?oid=-226178304&id=456239054&hash=somehash&hd=2",
    "https://vk.com/video_ext.php?oid=-226178304&id=456239055&hash=somehash&hd=2",
    "https://vk.com/video_ext.php?oid=-226178304&id=456239059&hash=somehash&hd=2",
    "https://vk.com/video_ext.php?oid=-226178304&id=456239060&hash=somehash&hd=2"
)

/**
 * Holds 19 links, chosen only when the section is exactly "Профиль".
 */
val profileVideoUrls = listOf(
    "https://vk.com/video_ext.php?oid=-226178304&id=456239061&hash=somehash&hd=2",
    "https://vk.com/video_ext.php?oid=-226178304&id=456239062&hash=somehash&hd=2",
    "https://vk.com/video_ext.php?oid=-226178304&id=456239063&hash=somehash&hd=2",
    "https://vk.com/video_ext.php?oid=-226178304&id=456239064&hash=somehash&hd=2",
    "https://vk.com/video_ext.php?oid=-226178304&id=456239065&hash=somehash&hd=2",
    "https://vk.com/video_ext.php?oid=-226178304&id=456239066&hash=somehash&hd=2",
    "https://vk.com/video_ext.php?oid=-226178304&id=456239067&hash=somehash&hd=2",
    "https://vk.com/video_ext.php?oid=-226178304&id=456239068&hash=somehash&hd=2",
    "https://vk.com/video_ext.php?oid=-226178304&id=456239069&hash=somehash&hd=2",
    "https://vk.com/video_ext.php?oid=-226178304&id=456239070&hash=somehash&hd=2",
    "https://vk.com/video_ext.php?oid=-226178304&id=456239071&hash=somehash&hd=2",
    "https://vk.com/video_ext.php?oid=-226178304&id=456239072&hash=somehash&hd=2",
    "https://vk.com/video_ext.php?oid=-226178304&id=456239073&hash=somehash&hd=2",
    "https://vk.com/video_ext.php?oid=-226178304&id=456239074&hash=somehash&hd=2",
    "https://vk.com/video_ext.php?oid=-226178304&id=456239075&hash=somehash&hd=2",
    "https://vk.com/video_ext.php?oid=-226178304&id=456239076&hash=somehash&hd=2",
    "https://vk.com/video_ext.php?oid=-226178304&id=456239077&hash=somehash&hd=2",
    "https://vk.com/video_ext.php?oid=-226178304&id=456239078&hash=somehash&hd=2",
    "https://vk.com/video_ext.php?oid=-226178304&id=456239079&hash=somehash&hd=2"
)

/**
 * Draws one card that runs onClick when tapped anywhere on it: a play icon, a title filling the
 * middle, and a chevron at the end.
 */
@Composable
fun VideoBlock(title: String, onClick: () -> Unit) {
    // One shape value is shared by the shadow and the clip so their rounded corners match.
    val shape = RoundedCornerShape(10.dp)
    // Modifier order matters here. The first padding leaves a margin outside the shadow. Clip
    // comes before background and clickable, so the white fill and the press ripple stay inside
    // the rounded corners. Clickable sits before the inner 16dp padding, so the padded area also
    // counts as part of the tap target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .shadow(4.dp, shape)
            .clip(shape)
            .background(Color.White)
            .clickable(onClick = onClick)
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description because the title next to it carries the meaning.
        Icon(
            imageVector = Icons.Default.PlayArrow,
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = Color(0xFF1F2E59)
        )
        // With weight(1f), the title takes all the width the two icons leave, which pushes the
        // chevron to the right edge.
        Text(
            text = title,
            modifier = Modifier
                .weight(1f)
                .padding(start = 12.dp),
            color = Color(0xFF1F2E59),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
        Icon(
            imageVector = Icons.Default.ChevronRight,
            contentDescription = null,
            tint = Color(0xFF1F2E59)
        )
    }
}

/** The compiled-form entry of route "video/{profile}" (ComposableDestination kind 5). */
fun videoScreen(section: String, onBack: () -> Any, navController: NavController, composer: Composer, changed: Int) =
    showComposable(composer, changed) { VideoScreen(section, { onBack() }, navController) }

/**
 * Renders the full screen for a section. onBack runs only from the header's back button.
 */
@Composable
fun VideoScreen(section: String, onBack: () -> Unit, navController: NavController) {
    // The status bar is set to the same dark color as the header bar below it, so the two read as
    // one band. This call runs again on each recomposition.
    MainScreen.colorStatusBar(Color(0xFF1F2E59).value.toLong(), false)
    val context = LocalContext.current

    // Matching is an exact string comparison, so any other value falls through to the default
    // list.
    val urls = if (section == "Профиль") profileVideoUrls else defaultVideoUrls

    // The column fills the screen over a light-to-white diagonal gradient. The header goes at the
    // top and the list takes the rest.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                brush = Brush.linearGradient(
                    listOf(
                        Color(0xFFF2F9FF),
                        Color.White
                    )
                )
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFF1F2E59))
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The button itself handles taps. The icon drawn inside it is only its content.
            IconButton(onClick = onBack) {
                BackIconLambda.INSTANCE.invoke(currentComposer, 0)
            }
            // This spacer and the weighted one after the title split the leftover width equally.
            // That places the title midway between the back button and the fixed 60dp gap at the
            // end.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = "Видеоразбор",
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(modifier = Modifier.weight(1f))
            Spacer(modifier = Modifier.width(60.dp))
        }

        // remember is keyed on urls and navController, so the content builder is rebuilt only when
        // the section's list or the controller changes. navController must be a NavHostController,
        // or the cast fails at runtime.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(vertical = 8.dp),
            content = remember(urls, navController) { ScreenLambda(urls, navController as NavHostController) } as LazyListScope.() -> Unit
        )
    }
}
