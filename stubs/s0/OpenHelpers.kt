// Stand-in for androidx.sqlite's internal FrameworkSQLiteOpenHelper configuration and helper, as
// LazyFactory's fallback kind copies them: only lets that copy compile.
package s0

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class h_2(val a_4: Context, val b: String?, val c: Any?, val d: Boolean, val e: Boolean, val g: Boolean)

class g_2(context: Context, name: String?, ref: C.e_2, callback: Any?, allowDataLossOnRecovery: Boolean) :
    SQLiteOpenHelper(context, name, null, 1) {
    override fun onCreate(db: SQLiteDatabase) {}
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}
