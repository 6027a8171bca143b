/*
 * Stateless composable rows for a contact screen, plus a top bar that holds a back button. Each
 * row is a full-width clickable Box around a Row with 16dp padding and vertically centered
 * children. Rows can have a leading slot or icon, one-line ellipsized texts, and sometimes a
 * trailing icon pushed to the far end by a weighted Spacer. Default colors are read from
 * MaterialTheme during composition, so they follow whatever theme encloses the call. Nothing is
 * shared between the functions, and every input arrives through parameters.
 */
package app.ui.contact

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Draws the caller's content slot, a 12dp gap, then the label stacked over the value. Because
 * content comes before onClick and onClick has no default, a trailing lambda at the call site
 * binds to onClick, not to content.
 */
@Composable
fun LabeledValueRow(
  label: String,
  value: String,
  labelColor: Color = MaterialTheme.colorScheme.o,
  valueColor: Color = MaterialTheme.colorScheme.f,
  content: @Composable () -> Unit,
  onClick: (() -> Unit)
) {
    // Both texts get a line height of 1 em, which overrides whatever line height the
    // typography style carries, so rows stay the same height whatever the theme sets.
    val lineHeightValue = 1f
    // With TextUnitType.Em the line height scales with each text's font size; the 14.sp value
    // text, for example, gets a 14sp line.
    val lineHeight = TextUnit(lineHeightValue, TextUnitType.Em)

    // The Box fills the full width, so the clickable area and its ripple span the whole row rather
    // than only the text; TopStart pins the narrower Row to the left.
    Box(
        modifier = Modifier
            .fillMaxWidth(1f) // w-full
            .clickable { onClick() },
        contentAlignment = Alignment.TopStart
    ) {
        // The padding sits inside the clickable Box, so the 16dp margin also responds to taps.
        Row(
            modifier = Modifier
                .padding(16.dp), // p-4
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The slot is emitted straight into the RowScope. If it draws nothing, the 12dp spacer
            // still remains and the text starts 28dp (16 + 12) from the row's edge.
            content()
            Spacer(Modifier.width(12.dp)) // gap-3
            Column (
              verticalArrangement = Arrangement.Top,
              horizontalAlignment = Alignment.Start
            ) {
                // Label
                Text(
                    text = label,
                    color = labelColor,
                    lineHeight = lineHeight,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style =
                      MaterialTheme.typography.k.copy(fontWeight = FontWeight.s) // maxLines = 1, truncate
                )
                Spacer(Modifier.width(8.dp))
                // Value
                Text(
                    text = value,
                    color = valueColor,
                    lineHeight = lineHeight,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.k.copy(fontSize = 14.sp, fontWeight = FontWeight.f) // maxLines = 1, truncate
                )
            }
        }
    }
}

/**
 * Same label-over-value layout as LabeledValueRow, without the leading slot and with the label
 * fixed to "Email". onClick defaults to an empty lambda, so the row still shows click feedback
 * even when no handler is passed.
 */
@Composable
fun EmailRow(
    value: String,
    labelColor: Color = MaterialTheme.colorScheme.o,
    valueColor: Color = MaterialTheme.colorScheme.f,
    onClick: (() -> Unit) = {}
) {
    val lineHeightValue = 1f
    // Uses the same 1 em line height as LabeledValueRow, so both kinds of row line up when
    // stacked.
    val lineHeight = TextUnit(lineHeightValue, TextUnitType.Em)
    Box(
        modifier = Modifier
            .fillMaxWidth(1f) // w-full
            .clickable { onClick() },
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .padding(16.dp), // p-4
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The Column is the Row's first child, so the label begins right at the 16dp padding
            // edge.
            Column (
              verticalArrangement = Arrangement.Top,
              horizontalAlignment = Alignment.Start
            ) {
              // Label
              Text(
                  text = "Email",
                  color = labelColor,
                  lineHeight = lineHeight,
                  overflow = TextOverflow.Ellipsis,
                  maxLines = 1,
                  style =
                    MaterialTheme.typography.k.copy(fontWeight = FontWeight.s) // maxLines = 1, truncate
              )
              Spacer(Modifier.width(8.dp))
              // Value
              Text(
                  text = value,
                  color = valueColor,
                  lineHeight = lineHeight,
                  overflow = TextOverflow.Ellipsis,
                  maxLines = 1,
                  style = MaterialTheme.typography.k.copy(fontSize = 14.sp, fontWeight = FontWeight.f) // maxLines = 1, truncate
              )
          }
        }
    }
}

/**
 * Shows a fixed "Display Name" label over the value, with a caller-supplied trailing icon at the
 * far end. Neither Text is given a lineHeight argument, so their line height comes from the
 * typography style.
 */
@Composable
fun DisplayNameRow(
    value: String,
    labelColor: Color = MaterialTheme.colorScheme.o,
    valueColor: Color = MaterialTheme.colorScheme.f,
    endIconPainter: Painter,
    iconTint: Color,
    onClick: (() -> Unit)
) {
    val lineHeightValue = 1f
    val lineHeight = TextUnit(lineHeightValue, TextUnitType.Sp)
    Box(
        modifier = Modifier
            .fillMaxWidth(1f) // w-full
            .clickable { onClick() },
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .padding(16.dp), // p-4
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column (
              verticalArrangement = Arrangement.Top,
              horizontalAlignment = Alignment.Start
            ) {
              // Label
              Text(
                  text = "Display Name",
                  color = labelColor,
                  maxLines = 1,
                  overflow = TextOverflow.Ellipsis,
                  style =
                    MaterialTheme.typography.k.copy(fontWeight = FontWeight.s) // maxLines = 1, truncate
              )
              // Value
              Text(
                  text = value,
                  color = valueColor,
                  maxLines = 1,
                  overflow = TextOverflow.Ellipsis,
                  style = MaterialTheme.typography.k.copy(fontSize = 14.sp) // maxLines = 1, truncate
              )
            }
          // A weighted Spacer is measured after the unweighted children and takes the width that
          // is left. On a 360dp row with a 120dp column, it gets 360 − 32 − 120 − 18 = 190dp,
          // which puts the icon against the right padding.
          Spacer(modifier = Modifier.weight(1f)) // flex-1
          // This content description is a fixed string, so accessibility services read the same
          // words whatever painter the caller supplies.
          Icon(
              painter = endIconPainter,
              contentDescription = "Chevron right icon",
              modifier = Modifier.size(18.dp),
              tint = iconTint
          )
        }
    }
}

/**
 * Renders a TopAppBar whose only non-empty slot is the navigation icon: a 36dp Button with 8dp
 * corners and no content padding. onBackClicked is passed straight to it, so it runs on every tap.
 * The opt-in is needed because TopAppBar is marked experimental in Material3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BackButton(
    onBackClicked: () -> Unit
) {
    // The title, subtitle and actions are empty lambdas, so the bar reserves space for them but
    // draws nothing there.
    TopAppBar(
        title = {},
        subtitle = {},
        navigationIcon = {
            Button(
                onClick = onBackClicked,
                contentPadding = PaddingValues(0.dp),
                modifier = Modifier.size(36.dp),
                shape = RoundedCornerShape(8.dp),
                content = {}
            )
        },
        actions = {},
        titleHorizontalAlignment = Alignment.CenterHorizontally,
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.F
        )
    )
}

/**
 * A single line of text followed by a trailing icon at the far end. The text's color comes from
 * textColor, which has no default, so every caller must supply it.
 */
@Composable
fun ArrowUpRightRow(
    text: String,
    labelColor: Color = MaterialTheme.colorScheme.o,
    textColor: Color,
    endIconPainter: Painter,
    iconTint: Color,
    onClick: (() -> Unit)
) {
    Box(
        modifier = Modifier
            .fillMaxWidth(1f) // w-full
            .clickable { onClick() },
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .padding(16.dp), // p-4
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
          // Label
          Text(
            text = text,
            color = textColor,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style =
              MaterialTheme.typography.k.copy(fontWeight = FontWeight.s) // maxLines = 1, truncate
          )
          // Takes the leftover width, as in DisplayNameRow, so the icon stays at the right edge
          // however short the text is.
          Spacer(modifier = Modifier.weight(1f)) // flex-1
          // The description is fixed, as in DisplayNameRow, no matter which painter is passed in.
          Icon(
              painter = endIconPainter,
              contentDescription = "Arrow up right icon",
              modifier = Modifier.size(18.dp),
              tint = iconTint
          )
        }
    }
}

/**
 * A leading 24dp icon, a 12dp gap, the text, then an 18dp trailing icon pushed to the end. Unlike
 * the fixed-description rows, both icon descriptions come from the caller. The text starts 52dp
 * (16 + 24 + 12) from the row's left edge.
 */
@Composable
fun PainterRow(
    text: String,
    painter: Painter,
    painterDescription: String,
    painterTint: Color = MaterialTheme.colorScheme.o,
    textColor: Color = MaterialTheme.colorScheme.o,
    endIconPainter: Painter,
    endIconDescription: String,
    iconTint: Color,
    onClick: (() -> Unit)
) {
    Box(
        modifier = Modifier
            .fillMaxWidth(1f) // w-full
            .clickable { onClick() },
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .padding(16.dp), // p-4
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
          // The leading icon is 24dp, larger than the 18dp trailing icon. Both tints default to
          // the same theme color as the text unless the caller overrides them.
          Icon(
            painter = painter,
            contentDescription = painterDescription,
            modifier = Modifier.size(24.dp),
            tint = painterTint
          )
          Spacer(Modifier.width(12.dp)) // gap-3
          // Label
          Text(
            text = text,
            color = textColor,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style =
              MaterialTheme.typography.k.copy(fontWeight = FontWeight.s) // maxLines = 1, truncate
          )
          // The weighted Spacer pushes the trailing icon to the end, as in the other rows.
          Spacer(modifier = Modifier.weight(1f)) // flex-1
          // The caller's endIconDescription is what accessibility services announce for the
          // trailing icon.
          Icon(
              painter = endIconPainter,
              contentDescription = endIconDescription,
              modifier = Modifier.size(18.dp),
              tint = iconTint
          )
        }
    }
}

/**
 * Same leading icon and text as PainterRow, but with no weighted Spacer or trailing icon, so the
 * Row ends after the text. The Box still fills the width, so the whole row stays tappable.
 */
@Composable
fun IconRow(
    text: String,
    painter: Painter,
    painterDescription: String,
    painterTint: Color = MaterialTheme.colorScheme.o,
    textColor: Color = MaterialTheme.colorScheme.o,
    onClick: (() -> Unit)
) {
    Box(
        modifier = Modifier
            .fillMaxWidth(1f) // w-full
            .clickable { onClick() },
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .padding(16.dp), // p-4
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
          // Sized 24dp to match PainterRow, so the text in both row types starts at the same 52dp
          // offset when they are stacked.
          Icon(
            painter = painter,
            contentDescription = painterDescription,
            modifier = Modifier.size(24.dp),
            tint = painterTint
          )
          Spacer(Modifier.width(12.dp)) // gap-3
          // Label
          Text(
            text = text,
            color = textColor,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style =
              MaterialTheme.typography.k.copy(fontWeight = FontWeight.s) // maxLines = 1, truncate
          )
        }
    }
}
