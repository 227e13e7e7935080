package video

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController

class VideoItemContent(
    private val urls: List<String>,
    private val navController: NavController
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val url = urls[index]
        // URLs are zero-based but labels count from one, so index 0 is shown as "Задание 1".
        val taskNumber = index + 1
        val toVideo = remember(url, navController) {
            OpenVideoAction(navController, url)
        }
        VideoBlock("Задание $taskNumber", toVideo)
    }
}
