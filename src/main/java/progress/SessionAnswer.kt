package progress

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A task marked completed at [timestamp]; id 0 inserts a new row. */
@Entity(tableName = "session_answers")
data class SessionAnswer(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val taskId: Long,
    val isCompleted: Boolean,
    val timestamp: Long,
)
