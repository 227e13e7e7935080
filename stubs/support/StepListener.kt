// Stands in for obfuscated library internals (≈ appcompat's MenuItemHoverListener and its delayed sub-menu Runnable, two holders); it only lets app/profile/ProfileInstallAdapter.kt compile.
package support

import nodes.Entry
import nodes.Node
import nodes.Step

interface StepListener {
    fun scheduleStep(node: Node?, step: Step?)
    fun cancel(node: Node?, step: Step?)
}

class StepRunnable(owner: Any, entry: Entry?, step: Step?, node: Node?, kind: Int) : Runnable {
    override fun run() {}
}

interface ColumnList {
    val items: List<String?>
}

interface ComposeHost {
    val key: Any?
    val updater: Updater

    interface Updater {
        fun update(key: Any?, flag: Boolean)
    }
}
