// Stands in for the kotlinx.serialization Decoder the app/serial copies call; it only lets those copies compile.
package decoding

import serializer.ArgSerializer

interface ArgDecoder {
    fun decodeLong(): Long
    fun decodeNotNullMark(): Boolean
    fun decodeSerializableValue(serializer: ArgSerializer): Any?
}
