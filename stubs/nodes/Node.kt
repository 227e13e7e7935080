// Stands in for obfuscated appcompat menu internals (≈ MenuBuilder, SubMenuBuilder, MenuItem, CascadingMenuPopup and its menu infos, MenuPresenter.Callback); it only lets app/profile/ProfileInstallAdapter.kt compile.
package nodes

import android.os.Handler

interface Node {
    fun lock(): Node
    fun release(all: Boolean)
}

interface ScopedNode : Node {
    val state: Node
    val item: Any?
}

interface Step

interface Entry {
    val node: Node?
}

interface Queue {
    val handler: Handler
    val entries: List<Entry>
}

interface Observer {
    fun onRemoved(node: Node?, forget: Boolean)
    fun onOpen(node: Node?): Boolean
}
