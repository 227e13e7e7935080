// Stand-in for the library lambdas that DefaultStateProvider's slots 17-24 copy (ViewModelLazy's
// defaults, the lifecycle and view-model CompositionLocal defaults, Room's trigger-based
// invalidation tracker): only lets that copy compile; the app never asks for those slots.
package copies

object ViewModelLazy { fun a(): Any? = null }

object LocalLifecycleOwnerKt { fun a(): Any? = null }

object LocalViewModelStoreOwner { fun a(): Any? = null }

object TriggerBasedInvalidationTracker {
    fun a(): Any? = null
    fun b(): Any? = null
    fun d(): Any? = null
    fun e(): Any? = null
    fun f(): Any? = null
}
