// Stands in for an obfuscated profileinstaller diagnostics callback (≈ ProfileInstaller.DiagnosticsCallback); it only lets app/profile/ProfileInstallAdapter.kt compile.
package callbacks

import java.io.Serializable

interface ResultCallback {
    fun onCompressed()
    fun onResult(resultCode: Int, throwable: Serializable?)
}
