/*
 * Checks both halves of video playback. VideoLaunchContinuation must start VideoWebActivity with
 * the URL in the VIDEO_URL extra and call its back callback. VideoWebActivity must load that extra
 * into its WebView.
 */
package video

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.oblaren.VideoLaunchContinuation
import com.example.mathup.ui.components.VideoWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VideoPlayerTest {
    private val url = "https://vk.com/video_ext.php?oid=-226178304&id=456239061&hash=somehash&hd=2"

    @Test fun playerLaunchStartsVideoActivityForItsUrlThenGoesBack() {
        var back = false
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // Calling invokeSuspend directly runs the launch step at once, outside any coroutine.
        VideoLaunchContinuation(activity, url, { back = true }, null).invokeSuspend(Unit)
        // Robolectric records started activities instead of launching them, and
        // nextStartedActivity hands back the recorded intent.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(VideoWebActivity::class.java.name, started.component?.className)
        assertEquals(url, started.getStringExtra("VIDEO_URL"))
        assertTrue(back)
    }

    @Test fun videoActivityLoadsTheGivenUrl() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), VideoWebActivity::class.java).putExtra("VIDEO_URL", url)
        val activity = Robolectric.buildActivity(VideoWebActivity::class.java, intent).setup().get()
        // The WebView is expected as the first child of the content frame, which holds only if the
        // activity sets it as its content view.
        val webView = activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as android.webkit.WebView
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
    }
}
