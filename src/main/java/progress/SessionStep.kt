package progress

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One checked solution step of a task; id 0 inserts a new row. */
@Entity(tableName = "session_steps")
data class SessionStep(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val taskId: Long,
    val stepIndex: Int,
    val isCorrect: Boolean,
    val answerLatex: String,
)
