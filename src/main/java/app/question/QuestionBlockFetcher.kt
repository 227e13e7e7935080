/*
 * Looks up one question block by id in the local database and returns its name and reference
 * material as a pair.
 */
package app.question

import android.content.Context
import com.example.mathup.data.local.db.MathUpDatabase
import com.example.mathup.data.local.entities.QuestionBlockEntity

class QuestionBlockFetcher(
    private val context: Context,
    private val blockId: Long
) {
    suspend fun fetch(): Pair<String, String> {
        val db = MathUpDatabase.getDatabase(context)
        val taskStepDao = db.getMathUpDao()
        val block: QuestionBlockEntity? = taskStepDao.getBlockById(blockId)
        // With no matching block, fixed fallback text stands in, so the pair never holds null.
        val blockName = block?.name ?: "Задание $blockId"
        val referenceMaterial = block?.referenceMaterial ?: "<p>Материал не найден</p>"
        return Pair(blockName, referenceMaterial)
    }
}
