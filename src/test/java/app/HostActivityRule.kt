package app

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import com.example.mathup.data.characters.GameDatabase
import com.example.mathup.data.local.db.MathUpDatabase
import com.example.mathup.data.stats.StatsDatabase
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/**
 * Declares ComponentActivity (what ui-test-manifest would merge in), so compose rules can start it,
 * and drops the database singletons around each test: each test gets fresh files.
 */
open class HostActivityRule : ExternalResource() {
    override fun before() {
        resetDatabases()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
    }

    override fun after() = resetDatabases()

    private fun resetDatabases() {
        MathUpDatabase.instance?.close(); MathUpDatabase.instance = null
        StatsDatabase.instance?.close(); StatsDatabase.instance = null
        GameDatabase.INSTANCE?.close(); GameDatabase.INSTANCE = null
    }
}
