// Stand-in for Room's internal AndroidSQLiteDriverConnectionPool, as LazyFactory's kind 11 copies it:
// only lets that copy compile.
package room.coroutines

class AndroidSQLiteDriverConnectionPool {
    companion object {
        fun a(pool: AndroidSQLiteDriverConnectionPool): Any? = null
    }
}
