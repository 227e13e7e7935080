// Stands in for an obfuscated library interface; it only lets app/profile/ProfileInstallAdapter.kt compile.
package profiling

interface ProfileCallback
