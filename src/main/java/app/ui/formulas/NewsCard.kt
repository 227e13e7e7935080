/*
 * Draws one news item as a white rounded card of date, title and text. The item arrives as Any?
 * and must be a DatedRecord, or the cast throws.
 */
package app.ui.formulas

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import records.DatedRecord

/** One news card: date, title and text. */
@Composable
fun NewsCard(item: Any?) {
    val record = item as DatedRecord
    // The outer padding comes before the background and the inner padding after it, so the white
    // card sits 16 dp in from the sides and 6 dp from its neighbours, with 16 dp around its text.
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)
            .background(Color.White, RoundedCornerShape(10.dp)).padding(16.dp)
    ) {
        // The date is shown as it is stored, with no formatting.
        Text(record.date, color = Color.Gray, fontSize = 12.sp)
        Text(record.title, color = Color(0xFF1F2E59), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        Text(record.text, color = Color(0xFF1F2E59), fontSize = 14.sp)
    }
}
