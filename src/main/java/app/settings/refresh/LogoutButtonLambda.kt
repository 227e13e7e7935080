/*
 * Draws the content of a logout entry inside a column: a logout icon followed by a bold label,
 * both tinted the same dark blue. It holds no state and only lays out the icon and the text.
 */
package app.settings.refresh

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object LogoutButtonLambda {

    /**
     * As a member extension, this can be called only where both this object and a ColumnScope are
     * in scope as receivers.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The null content description leaves the icon out of accessibility output, so the
            // label next to it supplies the meaning.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.Logout,
                contentDescription = null,
                modifier = Modifier.size(28.dp),
                tint = Color(0xFF1F2E59)
            )
            // The 12 dp start padding sets the label apart from the 28 dp icon, and the Row
            // centres both vertically.
            Text(
                text = "Выход",
                modifier = Modifier.padding(start = 12.dp),
                color = Color(0xFF1F2E59),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
