package progress

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Correct and wrong answer counts of one formula in the formula quiz. */
@Entity(tableName = "FormulaResultEntity")
data class FormulaResult(
    @PrimaryKey val formulaID: Int,
    val correctCount: Int,
    val wrongCount: Int,
)
