/*
 * Produces the start value for a numbered slot. Slots 0 to 16, apart from 11 which yields Unit,
 * build a new Compose state on each call: Boolean flags starting false, a nullable
 * ExamSessionEntity, an empty string, an integer and two ScreenMode.Task values. Slots 17 to 26
 * return objects from other helpers or new ViewModel factories, slot 27 throws, and any other
 * index, such as 28 or -1, gets a SerialFormat built with SerialDefaults.Settings.
 */
package app.exam

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateViewModelFactory
import copies.ViewModelLazy
import copies.LocalLifecycleOwnerKt
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import copies.LocalViewModelStoreOwner
import copies.TriggerBasedInvalidationTracker
import app.lambdas.InitializerLambda
import app.serial.SerialDefaults
import app.serial.SerialFormat
import progress.ExamSessionEntity
import app.viewmodel.RegisteredViewModel

class DefaultStateProvider(private val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            0 -> mutableStateOf(false)

            1 -> mutableStateOf(false)

            2 -> mutableStateOf(false)

            3 -> mutableStateOf<ExamSessionEntity?>(null)

            4 -> mutableStateOf(false)

            5 -> mutableStateOf("")

            6 -> mutableStateOf(false)

            7 -> mutableStateOf(false)

            8 -> mutableStateOf(false)

            9 -> mutableStateOf(false)

            // The only integer slot. Its start value 14100 is the same as the one stored in each
            // saved ExamSessionEntity.
            10 -> mutableIntStateOf(14100)
            11 -> Unit

            12 -> mutableStateOf(false)

            13 -> mutableStateOf(false)

            14 -> mutableStateOf(ScreenMode.Task)
            15 -> mutableStateOf(false)
            16 -> mutableStateOf(ScreenMode.Task)
            17 -> ViewModelLazy.a()
            18 -> LocalLifecycleOwnerKt.a()
            19 -> LocalViewModelStoreOwner.a()
            20 -> TriggerBasedInvalidationTracker.e()
            21 -> TriggerBasedInvalidationTracker.b()
            22 -> TriggerBasedInvalidationTracker.a()
            23 -> TriggerBasedInvalidationTracker.f()
            24 -> TriggerBasedInvalidationTracker.d()
            // A new SavedStateViewModelFactory is made on each call, with no arguments.
            25 -> androidx.lifecycle.SavedStateViewModelFactory()
            26 -> {
                val factory = InitializerViewModelFactoryBuilder()
                factory.addInitializer(RegisteredViewModel::class, InitializerLambda(17))
                // Returns straight from invoke with a factory whose only registered class is
                // RegisteredViewModel, built through InitializerLambda(17).
                return factory.build()
            }
            // Slot 27 never yields a value: asking for it throws at once.
            27 -> throw IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present")

            else -> SerialFormat(SerialDefaults.Settings)
        }
    }
}
