package app.question

import app.navigation.showComposable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The reference list (route "reference/{profile}"): one row per exam task of the profile. */
object QuestionScreen {
    fun show(profile: String, onBlockClick: (Long) -> Unit, onBack: () -> Any, composer: Composer, changed: Int) =
        showComposable(composer, changed) { Screen(profile, onBlockClick, onBack) }

    @Composable
    fun Screen(profile: String, onBlockClick: (Long) -> Unit, onBack: () -> Any) {
        // The "Профиль" exam has 19 tasks, any other 21, as the video lists.
        val content = remember(profile, onBlockClick) { QuestionListContent(if (profile == "Профиль") 19 else 21, profile, onBlockClick) }
        Column(Modifier.fillMaxSize().background(Color(0xFFF2F9FF))) {
            ReferenceDetailScreen.topBar(0, "Справочник", { onBack() })
            LazyColumn(Modifier.fillMaxSize()) { content(this) }
        }
    }
}
