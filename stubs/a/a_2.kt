// Stand-in for the unnamed library call that LazyFactory's kind 16 copies: only lets that copy
// compile.
package a

import android.content.Context

object a_2 {
    fun m(context: Context): Any? = null
}
