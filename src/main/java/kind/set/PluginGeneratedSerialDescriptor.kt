/*
 * Freezes a builder's element lists into arrays and answers index-based lookups from them. The
 * element count is passed in separately; size and toString rely on it, while lookups read the
 * arrays, so an index at or past the builder's element count throws.
 */
package kind.set


/**
 * Implementation of [KindDescriptor] that keeps its element data in arrays
 * copied from a [ClassDescriptorBuilder].
 */
class PluginGeneratedSerialDescriptor(
    val serialName: String,
    val kind: BaseKind,
    val elementsCount: Int,
    typeParameters: List<KindDescriptor>,
    builder: ClassDescriptorBuilder,
) : KindDescriptor {

    /**
     * The arrays copy the builder's lists at construction, so elements added to the builder later
     * are not seen here.
     */
    private val elementNameSet: HashSet<String> = builder.elementNames.toHashSet()
    private val elementNames: Array<String> = builder.elementNames.toTypedArray()
    private val elementDescriptors: Array<KindDescriptor> = builder.elementDescriptors.toTypedArray()
    private val elementAnnotations: Array<List<Annotation>> = builder.elementAnnotations.toTypedArray()
    private val elementOptionals: BooleanArray = builder.elementOptionals.toBooleanArray()
    private val elementIndices: Map<String, Int> = elementNames.withIndex().map { it.value to it.index }.toMap()

    private val typeParameterDescriptors: Array<KindDescriptor> = typeParameters.toTypedArray()

    /**
     * This is computed on first use and depends only on the name and type parameters. With no type
     * parameters it is serialName.hashCode() * 31 + 1, since the content hash of an empty array is
     * 1.
     */
    private val hashCodeLazy: Int by lazy {
        serialName.hashCode() * 31 + typeParameterDescriptors.contentHashCode()
    }
    override fun getName(): String =
        serialName
    override fun isValid(): Boolean =
        false
    override fun getType(): BaseKind =
        kind
    val names: Set<String>
        get() = elementNameSet

    override fun size(): Int {
        return elementsCount
    }

    override fun getString(index: Int): String {
        return elementNames[index]
    }

    override fun getChild(index: Int): KindDescriptor {
        return elementDescriptors[index]
    }

    override fun isSet(index: Int): Boolean {
        return elementOptionals[index]
    }
    /**
     * Only the serial name, the type parameters, the count and each child's name and type are
     * compared. Element names, annotations and optional flags take no part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KindDescriptor) return false
        if (serialName != other.name) return false
        if (other !is PluginGeneratedSerialDescriptor) return false
        if (!(typeParameterDescriptors contentEquals other.typeParameterDescriptors)) return false
        if (elementsCount != other.size()) return false
        for (index in 0 until elementsCount) {
            if (
                elementDescriptors[index].name != other.getChild(index).name ||
                elementDescriptors[index].type != other.getChild(index).type
            ) return false
        }

        return true
    }


    override fun hashCode(): Int = hashCodeLazy

    /**
     * For example, Point with elements x and y whose descriptors are named Int prints Point(x:
     * Int, y: Int).
     */
    override fun toString(): String {
        return (0 until elementsCount).joinToString(
            separator = ", ",
            prefix = "$serialName(",
            postfix = ")"
        ) { i ->
            "${getString(i)}: ${getChild(i).name}"
        }
    }
}
