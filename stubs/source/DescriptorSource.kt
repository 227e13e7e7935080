// Stands in for kotlinx.serialization's internal GeneratedSerializer as app/serial/PluginGeneratedDescriptor.kt names it; it only lets that copy compile.
package source

interface DescriptorSource
