/*
 * Shows a string through a Compose text composable, reflowing it with explicit line breaks once
 * its width is known. The first composition displays an empty string, and the layout callback
 * stores the reported width in state, which brings a new composition with a nonzero width. On API
 * 29 and above, that pass splits the text into lines slightly narrower than that width. It then
 * joins them with newlines, adding a hyphen where a break falls inside a word. Below API 29 the
 * text is shown as given, and a helper remembers an upper-cased string.
 */
package ui.effect

import android.graphics.Paint
import android.os.Build

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.f1_2
import androidx.compose.ui.platform.g3_2
import androidx.compose.ui.platform.j3_2
import androidx.compose.ui.platform.k3_2
import androidx.compose.ui.platform.l3_2
import androidx.compose.ui.platform.m3_2
import androidx.compose.ui.platform.p3_2
import androidx.compose.ui.platform.q3_2
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

import c1.e6_2

import java.util.Locale

/**
 * Text that inserts explicit line breaks once the available width is known from
 * a first layout, adding a hyphen where a word is split across two lines.
 */
@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = EmptyResultHandler,
    style: TextStyle = e6_2.a_5.current
) {
    // Zero means no layout has reported a width yet; it is not reset when text changes, so new
    // text is reflowed at the last width.
    val constraintWidth = remember { mutableStateOf(0) }
    // Keyed on text, so a new string starts blank and is reformatted; while blank, an empty string
    // is displayed.
    val formattedText = remember(text) { mutableStateOf("") }

    // Blank input stays blank after assignment, so for such text this branch runs again on every
    // composition.
    if (constraintWidth.value != 0 && formattedText.value.isBlank()) {
        val isInCompose = Build.VERSION.SDK_INT < 29

        // LineBreaker and MeasuredText are only available from API 29
        if (isInCompose)
            formattedText.value = text
        else {
            val usedFontSize = if (fontSize != TextUnit.Unspecified) fontSize else style.fontSize
            val pixelFontSize = with(LocalDensity.current) { usedFontSize.toPx() }

            // width reported by the last text layout
            val availableWidth = constraintWidth.value.toFloat()

            val paint = Paint().apply { textSize = pixelFontSize }
            l3_2.b()
            val textBuilder = m3_2.a(g3_2.c(text.toCharArray()), paint, text.length).build()

            val builder = p3_2.c(j3_2.b())
            val strategy = q3_2.d(builder).build()
            // Leaves a margin of one font size; for example, 300 px available with a 16 px font
            // gives a break width of 284 px.
            val params = k3_2.a().apply { setWidth(availableWidth - pixelFontSize*1f) }

            val result = f1_2.b(strategy, textBuilder, params)

            // Nothing is needed if there is only one line of text
            if (result.lineCount <= 1)
                formattedText.value = text
            else {
                // Join the lines with line breaks, hyphenating words split across lines
                var sum = ""
                var start = 0
                for (line in 0 until result.lineCount) {
                    // Each offset ends its line exclusively and becomes the start of the next, so
                    // the slices cover the text without gaps.
                    val lineEnd = result.getLineBreakOffset(line)
                    sum += text.subSequence(start, lineEnd)

                    if (line < result.lineCount - 1)
                        // If "extraordinary" breaks after "extraor", this appends "-\n"; a line
                        // ending in a space or an existing hyphen gets only "\n". The last line
                        // gets nothing.
                        sum += if (text[lineEnd - 1] == ' ' || text[lineEnd - 1] == '-') "\n" else "-\n"

                    start = lineEnd
                }

                formattedText.value = sum
            }
        }
    }

    val localText = formattedText.value

    // Record the laid-out width before forwarding the result
    val callback = remember(onTextLayout) {
        { it: TextLayoutResult ->
            constraintWidth.value = it.size.width
            onTextLayout(it)
        }
    }

    e6_2.b(localText, modifier, color, fontSize, fontStyle, fontWeight, fontFamily,
        letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines,
        0, callback, style)
}

/**
 * Locale.ROOT keeps the mapping independent of the device language, so a lowercase i always
 * becomes a plain I. The result is recomputed only when the receiver changes.
 */
@Composable
fun String.rememberUpperCase() = remember(this) { uppercase(Locale.ROOT) }
