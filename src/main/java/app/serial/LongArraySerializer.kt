/*
 * Serializes LongArray values through a shared instance built on LongSerializer. Reading appends
 * each decoded long to a LongArrayBuilder. Writing emits an element marker and then the long for
 * each index below size, so only the first size entries of content are written.
 */
package app.serial

import decoding.ArgDecoder
import encoding.ArgEncoder
import serializer.ArgSerializer

class LongArraySerializer(elementSerializer: ArgSerializer) : PrimitiveArraySerializer(elementSerializer) {
    companion object {
        @JvmField
        val instance: LongArraySerializer = LongArraySerializer(LongSerializer)
    }

    override fun collectionSize(content: LongArray): Int {
        return content.size
    }

    override fun readElement(decoder: ArgDecoder, index: Int, builder: LongArrayBuilder) {
        val value: Long = decoder.decodeLong()
        // Grows content first if needed, because position can reach the array's end. The value is
        // stored at position, and the index argument is not used.
        builder.ensureCapacity()
        builder.content[builder.position++] = value
    }

    override fun toBuilder(content: LongArray): LongArrayBuilder {
        val builder: LongArrayBuilder = LongArrayBuilder()
        builder.content = content
        builder.position = content.size
        builder.ensureCapacity(10)
        return builder
    }

    override fun empty(): LongArray {
        return LongArray(0)
    }

    override fun serializeContent(encoder: ArgEncoder, content: LongArray, size: Int) {
        for (index in 0..<size) {
            encoder.encodeElement(descriptor = descriptor, index = index)
            encoder.encodeLong(value = content[index])
        }
    }
}
