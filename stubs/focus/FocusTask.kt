// Stands in for an obfuscated library Runnable that shows the keyboard for a focused view; it only lets app/profile/ProfileInstallAdapter.kt compile.
package focus

import android.view.View

class FocusTask(view: View, kind: Int) : Runnable {
    override fun run() {}
}
