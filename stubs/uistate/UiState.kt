// Stands in for an obfuscated library state hierarchy (idle, loading, ranked by priority, final); it only lets app/profile/ProfileInstallAdapter.kt compile.
package uistate

interface UiState {
    val priority: Int
}

object Idle : UiState {
    override val priority: Int get() = 0
}

interface Loading : UiState

interface Ranked : UiState

interface Final : UiState
