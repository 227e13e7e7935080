package ui

import androidx.compose.ui.unit.Dp

/** The corners of a FeedbackPanel.render panel. */
class PanelShape(val cornerRadius: Dp)
