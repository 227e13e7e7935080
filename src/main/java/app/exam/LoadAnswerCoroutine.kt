package app.exam

import androidx.room.util.performSuspending

// Runs the profile lookup on a read-only connection, outside a transaction.
internal suspend fun loadAnswer(database: AppDatabase, profileName: String) =
    performSuspending(database.db, true, false, ProfileLookup(profileName, 2))
