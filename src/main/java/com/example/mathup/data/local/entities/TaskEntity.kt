package com.example.mathup.data.local.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(
    foreignKeys = [ForeignKey(
        entity = QuestionBlockEntity::class,
        parentColumns = ["blockID"],
        childColumns = ["blockOwnerID"],
        onDelete = ForeignKey.CASCADE,
    )]
)
data class TaskEntity(
    @PrimaryKey val taskID: Int,
    val description: String?,
    val drawingLink: String?,
    val answer: String?,
    val hint: String?,
    val given: String?,
    val blockOwnerID: Int,
)
