// Stand-in for the kotlinx.serialization builder lambda that LazyFactory's kind 5 copies: only lets
// that copy compile.
package E2

class m_2(val serializer: I2.c_2, val kind: Int) : (K2.a_2) -> Unit {
    override fun invoke(builder: K2.a_2) {}
}
