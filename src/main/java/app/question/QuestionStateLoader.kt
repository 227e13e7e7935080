/*
 * Loads a question block's name and material on the IO dispatcher and publishes them into two
 * Compose states that the caller owns.
 */
package app.question

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QuestionStateLoader(
    private val context: Context,
    private val blockId: Long,
    private val nameState: MutableState<String>,
    private val materialState: MutableState<String>
) {
    suspend fun load() {
        val (loadedName, loadedMaterial) = withContext(Dispatchers.IO) {
            QuestionBlockFetcher(context, blockId).fetch()
        }
        // These writes run after withContext returns, on the caller's dispatcher rather than on
        // IO.
        nameState.value = loadedName
        materialState.value = loadedMaterial
    }
}
