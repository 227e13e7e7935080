package progress

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One exam attempt of a profile; sessionId 0 inserts a new row. */
@Entity
data class ExamSessionEntity(
    @PrimaryKey(autoGenerate = true) val sessionId: Long = 0L,
    val profile: String,
    val remainingTimeSeconds: Int,
    val isCompleted: Boolean = false,
    val correctAnswersCount: Int = 0,
)
