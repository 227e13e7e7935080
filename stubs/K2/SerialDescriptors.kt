// Stand-in for kotlinx.serialization descriptor internals that LazyFactory's kind 5 copies (the
// PolymorphicSerializer descriptor): only lets that copy compile; the app never runs it.
package K2

open class f_2

object c_2 { val f = f_2() }

object h_2 { val f = f_2() }

class a_2(val name: String) { val b = ArrayList<String>() }

class g_2(val name: String, val kind: f_2, val size: Int, val typeParameters: List<f_2>, val builder: a_2) : f_2()

class b_2(val original: f_2, val context: D2.c_2) : f_2()
