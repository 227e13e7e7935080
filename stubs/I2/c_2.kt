// Stand-in for kotlinx.serialization's PolymorphicSerializer as LazyFactory's kind 5 copies it: only
// lets that copy compile.
package I2

class c_2(val b: Any?)
