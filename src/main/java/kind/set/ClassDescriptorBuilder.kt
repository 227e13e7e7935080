package kind.set

/**
 * Collects the elements of a class descriptor; read by [PluginGeneratedSerialDescriptor].
 */
class ClassDescriptorBuilder(val serialName: String) {
    /** Currently added element names in the order of addition. */
    internal val elementNames: ArrayList<String> = ArrayList()
    /** A set of currently added element names for quick lookup. */
    internal val elementNameSet: HashSet<String> = HashSet()
    /** Currently added element descriptors in the order of addition. */
    internal val elementDescriptors: ArrayList<KindDescriptor> = ArrayList()
    /** Currently added element annotations in the order of addition. */
    internal val elementAnnotations: ArrayList<List<Annotation>> = ArrayList()
    /** Currently added element optional properties in the order of addition. */
    internal val elementOptionals: ArrayList<Boolean> = ArrayList()

    /**
     * Adds an element with the given [name] and [descriptor], without annotations and not optional.
     *
     * @throws IllegalArgumentException if an element with this name is already registered.
     */
    fun addElement(
        name: String,
        descriptor: KindDescriptor
    ) {
        // This local shadows the property, which is why the property is reached through this
        // below.
        val elementAnnotations = emptyList<Annotation>()
        // The duplicate check runs before any list is touched. A rejected name therefore leaves
        // all lists the same length, and index i refers to the same element in each.
        require(elementNameSet.add(name)) { "Element with name '$name' is already registered in $serialName" }
        elementNames.add(name)
        elementDescriptors.add(descriptor)
        this.elementAnnotations.add(elementAnnotations)
        elementOptionals.add(false)
    }
}
