package app.navigation

import androidx.navigation.NavController

/** Opens the reference detail of the picked block for [profile]. */
class ReferenceDetailCallback(val navController: NavController, val profile: String, val kind: Int) : (Long) -> Unit {
    override fun invoke(blockId: Long) {
        navController.navigate("referenceDetail/$blockId/$profile")
    }
}
