package app.exam

import app.db.StatsDao

// Runs the profile lookup on a read-only connection, outside a transaction.
internal suspend fun loadUnfinishedSession(statsDao: StatsDao, profile: String) =
    statsDao.getUnfinishedSession(profile)
