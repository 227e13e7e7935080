// Stands in for an obfuscated library request session and its writer; it only lets app/profile/ProfileInstallAdapter.kt compile.
package stream

import java.net.URI
import transport.RequestSink

interface Session {
    val endpoint: URI
    var bodyAttached: Boolean
    val writer: RequestWriter
}

interface RequestWriter {
    val lock: Any

    companion object {
        fun write(writer: RequestWriter, sink: RequestSink?, path: String) {}
    }
}
