// Stands in for the element-to-text lambda of kotlinx.serialization's PluginGeneratedSerialDescriptor.toString; it only lets app/serial/PluginGeneratedDescriptor.kt compile.
package format

class ElementFormatter(descriptor: Any, kind: Int) : (Int) -> CharSequence {
    override fun invoke(index: Int): CharSequence = ""
}
