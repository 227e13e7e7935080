/*
 * Sets the view model's screenMode to the ScreenMode it receives; every index branch does exactly
 * the same.
 */
package app.exam

class ModeSelectorCallback(
    private val viewModel: ExamViewModel,
    private val index: Int
) : Function1<ScreenMode, Unit> {

    override operator fun invoke(value: ScreenMode) {
        when (index) {
            0 -> viewModel.screenMode = value

            1 -> viewModel.screenMode = value

            else -> viewModel.screenMode = value
        }
    }
}
