// Stands in for the savedstate (bundle, key) kotlinx.serialization Encoder the app/serial copies call; it only lets those copies compile.
package encoding

import android.os.Bundle
import kind.set.KindDescriptor
import serializer.ArgSerializer

interface ArgEncoder {
    val bundle: Bundle
    val index: String
    fun encodeSerializableValue(serializer: ArgSerializer, value: Any)
    fun encodeElement(descriptor: KindDescriptor, index: Int)
    fun encodeLong(value: Long)
}
