/*
 * Runs a navigation action chosen by an integer kind each time the callback is invoked: kinds 0–9
 * pop the back stack, 10 signs out and resets to the auth route, and 11 updates system back
 * handling. Any other kind returns a NavInflater instead of Unit.
 */
package app.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.NavInflater
import com.google.firebase.auth.FirebaseAuth

class NavCallback(val navController: NavController, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            in 0..9 -> navController.popBackStack()

            10 -> {
                FirebaseAuth.getInstance().signOut()
                // Popping up to 0 inclusively clears the whole back stack, so back cannot return
                // past sign-out.
                navController.navigate("auth") { popUpTo(0) { inclusive = true } }
            }

            11 -> {
                // Enables back handling only when more than one non-graph destination is stacked
                with(navController) {
                    (this as? NavHostController)?.enableOnBackPressed(currentBackStack.value.count { it.destination !is NavGraph } > 1)
                    Unit
                }
            }

            else -> return NavInflater(navController.context, navController.navigatorProvider)
        }
        return Unit
    }
}
