// Stands in for obfuscated library interfaces (≈ appcompat's menu presenter, two unnamed interfaces); it only lets app/profile/ProfileInstallAdapter.kt compile.
package presenter

import nodes.Node
import nodes.Observer

interface NodePresenter {
    val callback: Observer?
    val rootNode: Node?
}

interface PreparationComposables

interface TabSelectAction
