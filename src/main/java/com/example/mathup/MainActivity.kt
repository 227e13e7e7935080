/*
 * Sets up the app's single screen. It gets an activity-scoped view model and the task-step DAO
 * from the shared database. It registers a weekly background sync, then hands the view model and
 * DAO to the Compose navigator as content.
 */
package com.example.mathup

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.example.mathup.data.local.db.MathUpDatabase
import com.example.mathup.worker.SyncWorker
import kotlinx.coroutines.launch
import app.ui.screens.MainViewModel
import java.util.concurrent.TimeUnit

class MainActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val viewModel: MainViewModel by viewModels()

        val taskStepDao = MathUpDatabase.getDatabase(applicationContext).getMathUpDao()

        lifecycleScope.launch {
        }

        // Sync once a week
        val workRequest = PeriodicWorkRequestBuilder<SyncWorker>(7, TimeUnit.DAYS)
            .build()

        // KEEP means that if work named weekly_sync is already queued, this call leaves it and its
        // schedule alone, so re-creating the activity does not restart the seven-day period.
        WorkManager.getInstance(applicationContext)
            .enqueueUniquePeriodicWork(
                "weekly_sync", // name
                ExistingPeriodicWorkPolicy.KEEP,
                workRequest
            )

        setContent {
            MathUpNavigator(viewModel, taskStepDao)
        }
    }
}
