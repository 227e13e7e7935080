package com.example.mathup

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import app.db.TaskStepDao
import app.navigation.AppNavGraph
import app.ui.screens.MainViewModel

/** The app's root: one remembered NavHostController, and the navigation graph shown with it. */
@Composable
fun MathUpNavigator(viewModel: MainViewModel, taskStepDao: TaskStepDao) {
    val navController = rememberNavController()
    AppNavGraph(navController, null, taskStepDao, viewModel)
}
