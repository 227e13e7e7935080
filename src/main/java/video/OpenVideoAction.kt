package video

import android.net.Uri
import androidx.navigation.NavController

/** Opens the player page for [url], passed percent-encoded in the route. */
class OpenVideoAction(private val navController: NavController, private val url: String) : () -> Unit {
    override fun invoke() {
        navController.navigate("videoPlayer/" + Uri.encode(url))
    }
}
