// Stands in for an obfuscated library output sink; it only lets app/profile/ProfileInstallAdapter.kt compile.
package transport

interface RequestSink
