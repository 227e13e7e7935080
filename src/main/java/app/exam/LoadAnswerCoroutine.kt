package app.exam

import app.db.StatsDao

// Runs the profile lookup on a read-only connection, outside a transaction.
internal suspend fun loadAnswer(database: StatsDao, profileName: String) =
    database.getUnfinishedSession(profileName)
