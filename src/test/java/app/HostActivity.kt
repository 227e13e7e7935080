package app

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf

/** Declares ComponentActivity (what ui-test-manifest would merge in) before the compose rule starts it. */
fun hostActivity(base: Statement) = object : Statement() {
    override fun evaluate() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        base.evaluate()
    }
}
