// Stands in for kotlinx.serialization's KSerializer as the app/serial copies name it; it only lets those copies compile.
package serializer

import decoding.ArgDecoder
import encoding.ArgEncoder
import kind.set.KindDescriptor

interface ArgSerializer {
    val descriptor: KindDescriptor
    fun serialize(encoder: ArgEncoder, value: Any?)
    fun deserialize(decoder: ArgDecoder): Any?
}
