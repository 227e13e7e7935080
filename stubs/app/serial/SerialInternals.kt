// Stands in for kotlinx.serialization internals (PrimitiveArraySerializer, LongSerializer, LongArrayBuilder, CachedNames, the descriptor's lazy initializers, SerialDescriptorForNullable); it only lets the app/serial copies compile.
package app.serial

import decoding.ArgDecoder
import encoding.ArgEncoder
import kind.set.KindDescriptor
import serializer.ArgSerializer

abstract class PrimitiveArraySerializer(elementSerializer: ArgSerializer) {
    val descriptor: KindDescriptor get() = TODO()
    abstract fun collectionSize(content: LongArray): Int
    abstract fun readElement(decoder: ArgDecoder, index: Int, builder: LongArrayBuilder)
    abstract fun toBuilder(content: LongArray): LongArrayBuilder
    abstract fun empty(): LongArray
    abstract fun serializeContent(encoder: ArgEncoder, content: LongArray, size: Int)
}

/**
 * Every member here throws NotImplementedError, whereas kotlinx.serialization's LongSerializer
 * writes and reads Long values.
 */
object LongSerializer : ArgSerializer {
    override val descriptor: KindDescriptor get() = TODO()
    override fun serialize(encoder: ArgEncoder, value: Any?) = TODO()
    override fun deserialize(decoder: ArgDecoder): Any? = TODO()
}

class LongArrayBuilder {
    var content: LongArray = LongArray(0)
    var position: Int = 0
    fun ensureCapacity(requiredCapacity: Int = position + 1) {}
}

interface GeneratedSerializer {
    val child: Set<String>
}

class DescriptorInit(descriptor: PluginGeneratedDescriptor, kind: Int) : () -> Any? {
    override fun invoke(): Any? = null
}

class SecurityIconContent(original: KindDescriptor) : KindDescriptor by original
