// Stands in for an obfuscated library Base64 codec; it only lets app/profile/ProfileInstallAdapter.kt compile.
package codec

object Codecs {
    object Base64 {
        fun encode(bytes: ByteArray): String = ""
    }
}
