/*
 * Describes a generated serializer's elements by position. Names, optional flags and annotations
 * sit in arrays sized to elementCount, and addElement fills them in order. Child serializers, type
 * parameters and the hash code are computed lazily through DescriptorInit. Once the last name is
 * added, a name-to-index map is built, and the child set exposes its keys. Equality compares the
 * serial name, the type parameters and each element's child descriptor name and type.
 */
package app.serial

import format.ElementFormatter
import kind.set.BaseKind
import kind.set.KindDescriptor
import kind.set.ShapeKind
import serializer.ArgSerializer
import source.DescriptorSource

open class PluginGeneratedDescriptor(val serialName: String, val source: DescriptorSource, val elementCount: Int) : KindDescriptor, GeneratedSerializer {
    /**
     * Index of the last added element. Starting at -1 makes the first addElement write slot 0.
     */
    var position: Int = -1

    /**
     * Each slot keeps the placeholder until addElement fills it, so getString on an unfilled index
     * returns the placeholder.
     */
    val elementNames: Array<String> = Array(elementCount) { "[UNINITIALIZED]" }
    val elementAnnotations: Array<List<Annotation>?> = arrayOfNulls(elementCount)
    val elementOptional: BooleanArray = BooleanArray(elementCount)
    var nameIndex: Map<String, Int> = emptyMap()

    /**
     * With PUBLICATION, concurrent first reads may each run the initializer, but only one result
     * is kept. Callers cast the value, and getChild expects an Array<ArgSerializer>.
     */
    val childSerializers: Lazy<Any?> = lazy(LazyThreadSafetyMode.PUBLICATION, DescriptorInit(this, 0))
    val typeParameters: Lazy<Any?> = lazy(LazyThreadSafetyMode.PUBLICATION, DescriptorInit(this, 1))
    val hashCodeValue: Lazy<Any?> = lazy(LazyThreadSafetyMode.PUBLICATION, DescriptorInit(this, 2))

    public override fun getType(): BaseKind
        {
            return ShapeKind.CIRCLE
        }

    public final override fun size(): Int
        {
            return elementCount
        }

    public final override fun getName(): String
        {
            return serialName
        }

    public final override val child: Set<String>
        get() {
            return nameIndex.keys
        }

    public final override fun isValid(): Boolean
        {
            return false
        }

    public final override fun getString(index: Int): String {
        return elementNames[index]
    }

    public override fun getChild(index: Int): KindDescriptor {
        return (childSerializers.value as Array<ArgSerializer>)[index].descriptor
    }

    public final override fun isSet(index: Int): Boolean {
        return elementOptional[index]
    }

    /**
     * Must be called exactly elementCount times, since a further call indexes past the arrays.
     * With repeated names the map keeps the later index: for names a, b, a it maps a to 2.
     */
    fun addElement(name: String) {
        val index: Int = ++position
        elementNames[index] = name
        elementOptional[index] = false
        elementAnnotations[index] = null
        // Once the last element is added, build the name-to-index lookup
        if (index == elementCount - 1) {
            val map = HashMap<String, Int>()
            for (i in elementNames.indices) {
                map[elementNames[i]] = i
            }
            nameIndex = map
        }
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PluginGeneratedDescriptor) return false
        if (serialName != other.serialName) return false
        if (!(typeParameters.value as Array<KindDescriptor>).contentEquals(other.typeParameters.value as Array<KindDescriptor>)) return false

        val otherSize: Int = other.size()
        if (elementCount != otherSize) return false
        for (i in 0..<elementCount) {
            if (getChild(index = i).name != other.getChild(index = i).name || getChild(index = i).type != other.getChild(index = i).type) return false
        }

        return true
    }

    public override fun hashCode(): Int {
        return (hashCodeValue.value as Number).toInt()
    }

    public override fun toString(): String {
        return (0 until elementCount).joinToString(", ", "$serialName(", ")", transform = ElementFormatter(this, 5))
    }

}
