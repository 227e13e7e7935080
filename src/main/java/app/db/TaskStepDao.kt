/*
 * Offers suspend reads and inserts for tasks, steps, question blocks and formulas, each run
 * through Room's performSuspending with a small function object that does the SQL on a connection.
 * The kind given at construction picks the variant. It decides which query numbers
 * RoomQueryFunction2 and TaskIdsQueryFunction run, and whether inserts go through InsertFunction
 * or InsertAction. In init it also decides which numbers the four insert adapters are built with.
 * Reads ask for a read-only connection outside a transaction, and inserts ask for a writable one
 * inside a transaction.
 */
package app.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import app.db.queries.MultiEntityInsertAdapter
import app.db.queries.AppDatabase_getAllFormulas
import app.db.queries.AppDatabase_getAllFormulasList
import com.example.mathup.data.local.entities.FormulaEntity
import com.example.mathup.data.local.entities.QuestionBlockEntity
import com.example.mathup.data.local.entities.StepEntity
import com.example.mathup.data.local.entities.TaskEntity

/**
 * init builds adapters 5 to 8 for kind 1 and adapters 1 to 4 for every other kind, while the
 * methods compare kind with 0. A DAO of kind 2 therefore pairs adapters 1 to 4 with the non-zero
 * query and insert paths.
 */
class TaskStepDao(val __db: RoomDatabase, val kind: Int) {
    val __insertAdapterOfQuestionBlockEntity: EntityInsertAdapter<*>
    val __insertAdapterOfTaskEntity: EntityInsertAdapter<*>
    val __insertAdapterOfStepEntity: EntityInsertAdapter<*>
    val __insertAdapterOfFormulaEntity: EntityInsertAdapter<*>
    init {
        // Each DAO variant uses its own set of insert adapters.
        when(kind) {
            1 -> {
                this.__insertAdapterOfQuestionBlockEntity = MultiEntityInsertAdapter(5)
                this.__insertAdapterOfTaskEntity = MultiEntityInsertAdapter(6)
                this.__insertAdapterOfStepEntity = MultiEntityInsertAdapter(7)
                this.__insertAdapterOfFormulaEntity = MultiEntityInsertAdapter(8)
            }
            else -> {
                this.__insertAdapterOfQuestionBlockEntity = MultiEntityInsertAdapter(1)
                this.__insertAdapterOfTaskEntity = MultiEntityInsertAdapter(2)
                this.__insertAdapterOfStepEntity = MultiEntityInsertAdapter(3)
                this.__insertAdapterOfFormulaEntity = MultiEntityInsertAdapter(4)
            }
        }
    }

    /**
     * The arguments true and false ask performSuspending for a read-only connection without a
     * transaction.
     */
    public suspend fun getTasksByBlockOwner(blockOwnerId: Int): List<TaskEntity> {
        when(kind) {
            0 -> {
                return performSuspending(__db, true, false, RoomQueryFunction2(blockOwnerId,0)) as List<TaskEntity>
            }
            else -> {
                return performSuspending(__db, true, false, RoomQueryFunction2(blockOwnerId,2)) as List<TaskEntity>
            }
        }
    }

    public suspend fun getTasksByIds(ids: List<Int>): List<TaskEntity> {
        when (kind) {
            0 -> {
                // appendPlaceholders writes one placeholder per id, separated by commas, so three
                // ids give SELECT * FROM TaskEntity WHERE taskID IN (?,?,?).
                val _stringBuilder = StringBuilder("SELECT * FROM TaskEntity WHERE taskID IN (")
                val _inputSize = ids.size
                appendPlaceholders(_stringBuilder, _inputSize)
                _stringBuilder.append(")")
                val _sql = _stringBuilder.toString()
                // ArrayList(ids) copies the list, so later changes to the caller's list do not
                // alter what gets bound.
                return performSuspending(__db, true, false, TaskIdsQueryFunction(0,_sql,ArrayList(ids))) as List<TaskEntity>
            }
            else -> {
                val _stringBuilder = StringBuilder("SELECT * FROM TaskEntity WHERE taskID IN (")
                val _inputSize = ids.size
                appendPlaceholders(_stringBuilder, _inputSize)
                _stringBuilder.append(")")
                val _sql = _stringBuilder.toString()
                return performSuspending(__db, true, false, TaskIdsQueryFunction(1,_sql,ArrayList(ids))) as List<TaskEntity>
            }
        }
    }

    /** Kind 0 runs query kind 1 and every other kind runs query kind 3. */
    public suspend fun getStepsByTask(taskOwnerId: Int): List<StepEntity> =
        performSuspending(__db, true, false, RoomQueryFunction2(taskOwnerId, if (kind == 0) 1 else 3)) as List<StepEntity>

    public suspend fun getBlockById(blockId: Long): QuestionBlockEntity? =
        performSuspending(__db, true, false, RoomQueryFunction(blockId, if (kind == 0) 1 else 3)) as QuestionBlockEntity?

    public suspend fun getAllFormulas(): List<FormulaEntity> =
        performSuspending(__db, true, false, if (kind == 0) AppDatabase_getAllFormulas else AppDatabase_getAllFormulasList)

    /** The first formula of the content tables (FormulaLoadAction), or null when there are none. */
    public suspend fun getDefaultFormulaOnce(): FormulaEntity? = getAllFormulas().firstOrNull()

    /** Kind 0 inserts through InsertFunction and every other kind through InsertAction. */
    public suspend fun insertTasks(tasks: List<TaskEntity>) {
        // The arguments false and true ask for a writable connection inside a transaction, so if
        // an insert throws, no part of the list is committed. Kind 2 falls into InsertFunction's
        // else branch, which uses the TaskEntity adapter.
        performSuspending(__db, false, true, if (kind == 0) InsertFunction(this, ArrayList(tasks), 2) else InsertAction(this, ArrayList(tasks), 2))
    }

    public suspend fun insertSteps(steps: List<StepEntity>) {
        // Kind 0 selects the StepEntity adapter in InsertFunction. The list is copied so the
        // caller can reuse it.
        performSuspending(__db, false, true, if (kind == 0) InsertFunction(this, ArrayList(steps), 0) else InsertAction(this, ArrayList(steps), 0))
    }

    public suspend fun insertFormulas(formulas: List<FormulaEntity>) {
        // Kind 1 selects the FormulaEntity adapter, inside the same kind of write transaction.
        performSuspending(__db, false, true, if (kind == 0) InsertFunction(this, ArrayList(formulas), 1) else InsertAction(this, ArrayList(formulas), 1))
    }
}
