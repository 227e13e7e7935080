package progress

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/** A task of an exam session at [orderIndex], with the user's answer and its check once given. */
@Entity(
    tableName = "ExamTaskEntity",
    foreignKeys = [ForeignKey(
        entity = ExamSessionEntity::class,
        parentColumns = ["sessionId"],
        childColumns = ["sessionOwnerId"],
        onDelete = ForeignKey.CASCADE,
    )],
    indices = [Index("sessionOwnerId")]
)
data class ExamTask(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val sessionOwnerId: Long,
    val taskId: Int,
    val orderIndex: Int,
    val userAnswer: String?,
    val isCorrect: Boolean?,
)
