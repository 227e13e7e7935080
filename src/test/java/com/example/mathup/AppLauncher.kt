package com.example.mathup

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.rules.ExternalResource
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's start command (see README): MainActivity launched in Robolectric, the Android host
 * here, with the sample store of stubs/data unless -Dmathup.firestore.data names another; it
 * prints the texts of the screen reached after the splash. A launcher, not a test: the default
 * test run does not pick it up.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    init {
        if (System.getProperty(FirebaseFirestore.DATA_FILE_PROPERTY) == null) {
            System.setProperty(FirebaseFirestore.DATA_FILE_PROPERTY, "stubs/data/sample-store.json")
        }
    }

    /** WorkManager's default start-up, which the manifest's provider runs on a device. */
    @get:Rule(order = 0) val workManager = object : ExternalResource() {
        override fun before() = WorkManager.initialize(ApplicationProvider.getApplicationContext(), Configuration.Builder().build())
    }

    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        rule.waitForIdle()
        val texts = rule.onAllNodes(androidx.compose.ui.test.isRoot()).fetchSemanticsNodes().flatMap { root ->
            generateSequence(listOf(root)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten()
                .mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") }
                .toList()
        }
        println("MathUp shows:\n" + texts.joinToString("\n") { "  $it" })
    }
}
