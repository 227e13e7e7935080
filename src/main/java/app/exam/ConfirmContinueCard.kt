package app.exam

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.ColumnScope

/**
 * Asks whether to continue an exam already started ("You already have an exam started", "Do you
 * want to continue it?"). "Yes" saves a record through ExamActionLambda kind 0, and "No" runs
 * DismissAndLaunchAction kind 1.
 */
@Composable
fun ColumnScope.ConfirmContinueCard(showDialog: MutableState<Boolean>, viewModel: ExamViewModel, sessionId: MutableState<Long?>, profile: String) {
    // sessionId must hold a value before "Yes" is pressed, since kind 0 asserts it is non-null.
    // Button colours are packed ARGB Long values.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        modifier = Modifier.padding(24.dp),
        content = {
            Text(
                text = "У вас уже начатый экзамен",
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = "Вы хотите продолжить его?",
                fontSize = 16.sp
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top,
                content = {
                    androidx.compose.material3.Button(
                        onClick = {
                            ExamActionLambda(viewModel, profile, showDialog, sessionId, 0).invoke()
                        },
                        colors = ButtonDefaults.buttonColors(containerColor = Color(4283215696L)),
                        content = {
                            Text(text = "Да")
                        }
                    )
                    androidx.compose.material3.Button(
                        onClick = {
                            DismissAndLaunchAction(viewModel, profile, showDialog, 1).invoke()
                        },
                        colors = ButtonDefaults.buttonColors(containerColor = Color(4292030255L)),
                        content = {
                            Text(text = "Нет")
                        }
                    )
                }
            )
        }
    )
}
