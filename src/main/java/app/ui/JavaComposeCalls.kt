/*
 * Java-callable wrappers around Compose calls: the JvmName makes these top-level functions static
 * methods of a class named JavaComposeCalls. Colours cross over as the Long form of a Compose
 * Color's packed value. white() produces such a Long, and icon, text, topAppBar, toArgb and
 * boxColor turn one back with Color(value.toULong()). The Modifier helpers return a new Modifier
 * chained onto the one passed in. boxColor and zeroOffset hand Compose value-class values to Java
 * typed as Any.
 */
@file:JvmName("JavaComposeCalls")

package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// The Java files call Compose functions whose JVM names are mangled for their inline-class
// parameters (Color, Dp, TextUnit, TextAlign, Offset), which Java source cannot name. These take
// the packed Color value as a Long, dp and sp as numbers, and null for a default.

@Composable
fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long?) =
    Icon(imageVector, contentDescription, modifier ?: Modifier, if (tint == null) LocalContentColor.current else Color(tint.toULong()))

/**
 * A null color gives Color.Unspecified and a null fontSizeSp gives TextUnit.Unspecified, so Text
 * takes both from its style; centered false passes a null textAlign.
 */
@Composable
fun text(text: String, modifier: Modifier?, color: Long?, fontSizeSp: Int?, fontWeight: FontWeight?, centered: Boolean) =
    Text(
        text, modifier ?: Modifier, color = if (color == null) Color.Unspecified else Color(color.toULong()),
        fontSize = fontSizeSp?.sp ?: androidx.compose.ui.unit.TextUnit.Unspecified, fontWeight = fontWeight,
        textAlign = if (centered) TextAlign.Center else null
    )

/**
 * Unlike icon and text, the container colour cannot be null here; the other top-bar colours keep
 * their defaults.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun topAppBar(title: @Composable () -> Unit, containerColor: Long) =
    TopAppBar(title = title, colors = TopAppBarDefaults.topAppBarColors(containerColor = Color(containerColor.toULong())))

fun size(modifier: Modifier, dp: Float): Modifier = modifier.size(dp.dp)

fun padding(modifier: Modifier, horizontalDp: Float, verticalDp: Float): Modifier = modifier.padding(horizontalDp.dp, verticalDp.dp)

/**
 * For example, toArgb(white()) unpacks Color.White and returns 0xFFFFFFFF as an Int, which is -1.
 */
fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()

fun white(): Long = Color.White.value.toLong()

fun boxColor(color: Long): Any = Color(color.toULong())

fun zeroOffset(): Any = Offset.Zero
