/*
 * Wraps a PluginGeneratedSerialDescriptor together with a KClass. It takes the kind and all
 * element lookups from the wrapped descriptor but gives itself its own name.
 */
package kind.set

import kotlin.reflect.KClass

/**
 * Descriptor that pairs an original descriptor with a concrete class
 */
internal class Descriptor (
    val original: PluginGeneratedSerialDescriptor,
    val kClass: KClass<*>
) : KindDescriptor {
    /**
     * For example, an original named Box with kClass String gives Box<String>.
     */
    val serialName: String = "${original.serialName}<${kClass.simpleName}>"
    override fun getName(): String =
        serialName
    override fun isValid(): Boolean =
        false
    override fun getType(): BaseKind =
        original.kind

    override fun size(): Int = original.elementsCount
    override fun getString(index: Int): String = original.getString(index)
    override fun getChild(index: Int): KindDescriptor = original.getChild(index)
    override fun isSet(index: Int): Boolean = original.isSet(index)

    override fun equals(other: Any?): Boolean {
        if (other !is Descriptor) return false
        return original == other.original && kClass == other.kClass
    }

    /**
     * Equal instances have the same original and class, which implies equal names, so they hash
     * alike.
     */
    override fun hashCode(): Int = 31 * kClass.hashCode() + serialName.hashCode()
    override fun toString(): String = "ContextDescriptor(kClass: $kClass, original: $original)"
}
