package com.example.mathup.data.local.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(
    foreignKeys = [ForeignKey(
        entity = TaskEntity::class,
        parentColumns = ["taskID"],
        childColumns = ["taskOwnerID"],
        onDelete = ForeignKey.CASCADE,
    )]
)
data class StepEntity(
    @PrimaryKey val stepID: Int,
    val solutionVariant: String?,
    val stepDescription: String?,
    val stepAction: String?,
    val taskOwnerID: Int,
)
