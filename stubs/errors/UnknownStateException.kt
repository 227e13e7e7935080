// Stands in for an obfuscated library exception (a when with no matching branch); it only lets app/profile/ProfileInstallAdapter.kt compile.
package errors

class UnknownStateException(code: Int) : RuntimeException()
