// Stands in for an obfuscated library tracing helper; it only lets app/profile/ProfileInstallAdapter.kt compile.
package tracing

object Tracer {
    val impl: Any = Any()
    fun startTask() {}
}
