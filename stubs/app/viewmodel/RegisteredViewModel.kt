// Stand-in for the view model that DefaultStateProvider's slot 26 copy registers: only lets that
// copy compile.
package app.viewmodel

class RegisteredViewModel : androidx.lifecycle.ViewModel()
