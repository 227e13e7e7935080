package app.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.DBUtil
import androidx.room.util.StringUtil
import app.db.queries.MultiEntityInsertAdapter

class TaskStepDao(val __db: RoomDatabase, val kind: Int) {
    val __insertAdapterOfTaskEntity: EntityInsertAdapter<*>
    val __insertAdapterOfStepEntity: EntityInsertAdapter<*>
    val __insertAdapterOfFormulaResult: EntityInsertAdapter<*>
    val __insertAdapterOfFormulaResult_1: EntityInsertAdapter<*>
    init {
        // Each DAO variant uses its own set of insert adapters.
        when(kind) {
            1 -> {
                this.__insertAdapterOfTaskEntity = MultiEntityInsertAdapter(5)
                this.__insertAdapterOfStepEntity = MultiEntityInsertAdapter(6)
                this.__insertAdapterOfFormulaResult = MultiEntityInsertAdapter(7)
                this.__insertAdapterOfFormulaResult_1 = MultiEntityInsertAdapter(8)
            }
            else -> {
                this.__insertAdapterOfTaskEntity = MultiEntityInsertAdapter(1)
                this.__insertAdapterOfStepEntity = MultiEntityInsertAdapter(2)
                this.__insertAdapterOfFormulaResult = MultiEntityInsertAdapter(3)
                this.__insertAdapterOfFormulaResult_1 = MultiEntityInsertAdapter(4)
            }
        }
    }

    /**
     * Kind 0 runs query kind 0 and every other kind runs query kind 2.
     */
    public suspend fun getTasksByBlockOwner(blockOwnerId: Int): Any? {
        when(kind) {
            0 -> {
                return DBUtil.performSuspending(__db, true, false, RoomQueryFunction2(blockOwnerId,0))
            }
            else -> {
                return DBUtil.performSuspending(__db, true, false, RoomQueryFunction2(blockOwnerId,2))
            }
        }
    }

    public suspend fun getTasksByIds(ids: ArrayList<Int>):Any? {
        when (kind) {
            0 -> {
                // For three ids the SQL becomes SELECT * FROM TaskEntity WHERE taskID IN (?,?,?),
                // which matches the binding order in TaskIdsQueryFunction.
                val _stringBuilder = StringBuilder("SELECT * FROM TaskEntity WHERE taskID IN (")
                val _inputSize = ids.size
                // The placeholder count is taken from ids.size here, so ids must not change size
                // before the query binds them.
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
                _stringBuilder.append(")")
                val _sql = _stringBuilder.toString()
                return DBUtil.performSuspending(__db, true, false, TaskIdsQueryFunction(0,_sql,ids))
            }
            else -> {
                val _stringBuilder = StringBuilder("SELECT * FROM TaskEntity WHERE taskID IN (")
                val _inputSize = ids.size
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
                _stringBuilder.append(")")
                val _sql = _stringBuilder.toString()
                return DBUtil.performSuspending(__db, true, false, TaskIdsQueryFunction(1,_sql,ids))
            }
        }
    }
}
