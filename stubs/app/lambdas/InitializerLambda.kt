// Stand-in for the view-model initializer lambda that DefaultStateProvider's slot 26 copies: only
// lets that copy compile.
package app.lambdas

import androidx.lifecycle.viewmodel.CreationExtras
import app.viewmodel.RegisteredViewModel

class InitializerLambda(val kind: Int) : (CreationExtras) -> RegisteredViewModel {
    override fun invoke(extras: CreationExtras) = RegisteredViewModel()
}
