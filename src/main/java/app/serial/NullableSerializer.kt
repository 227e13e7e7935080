/*
 * Wraps another serializer so that null can be written and read. Non-null values go straight to
 * inner. On reading, the decoder's not-null mark decides between decoding through inner and
 * returning null.
 */
package app.serial

import decoding.ArgDecoder
import encoding.ArgEncoder
import androidx.savedstate.write
import kind.set.KindDescriptor
import serializer.ArgSerializer

class NullableSerializer(val inner: ArgSerializer) : ArgSerializer {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class must match exactly, so a subclass never equals this. Equality then rests only
        // on inner, which keeps it consistent with hashCode.
        if (other == null || NullableSerializer::class.java != other.javaClass) return false
        val otherSerializer: NullableSerializer = other as NullableSerializer
        if (inner != otherSerializer.inner) return false
        return true
    }

    public override fun hashCode(): Int {
        return inner.hashCode()
    }

    public override val descriptor: KindDescriptor = SecurityIconContent(inner.descriptor)

    public override fun serialize(encoder: ArgEncoder, value: Any?) {
        if (value != null) {
            encoder.encodeSerializableValue(inner, value)
        } else {
            // A null value is written as a null entry under the encoder's current key
            encoder.bundle.write { putNull(encoder.index) }
        }
    }

    public override fun deserialize(decoder: ArgDecoder): Any? {
        return if (decoder.decodeNotNullMark()) decoder.decodeSerializableValue(inner) else null
    }
}
