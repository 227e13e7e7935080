// Stand-in for kotlinx.serialization's default format as DefaultStateProvider's fallback slot copies
// it: only lets that copy compile.
package app.serial

class SerialFormat(val settings: Any)

object SerialDefaults { val Settings = Any() }
