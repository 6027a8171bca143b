/*
 * Implements a searchable language list in Compose. SearchField keeps the typed query as local
 * state and filters Languages.languageOptions by substring match on display name, code, alt codes
 * and aliases, comparing both sides after normalizeForSearch folds accents and lowercases. The
 * matches go to a LazyColumn of ResultRow items. Each row highlights the query in the name and
 * shows a check when the caller's query equals its code. NoResults fills the list when nothing
 * matches.
 */
@file:JvmName("SearchComponents")

package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import java.util.Locale

/**
 * Lookup from an accented letter to its plain base letter, built once when the file loads. For
 * example 'ř' maps to 'r' and 'Č' to 'C', and apostrophe-like marks map to an ASCII apostrophe.
 */
private val diacriticMap: Map<Char, Char> = buildMap {
    val folds = listOf(
        "ÀÁÂÃÅĀĂĄǍǺȀȂȦȺᴀ" to 'A',
        "àáâãåāăąǎǻȁȃȧ" to 'a',
        "ÇĆĈĊČ" to 'C',
        "çćĉċč" to 'c',
        "ĎĐ" to 'D',
        "ďđ" to 'd',
        "ÈÉÊËĒĔĖĘĚȄȆ" to 'E',
        "èéêëēĕėęěȅȇ" to 'e',
        "ĞĠĢĜǴ" to 'G',
        "ğġģĝǵ" to 'g',
        "ĤĦ" to 'H',
        "ĥħ" to 'h',
        "ÌÍÎÏĨĪĬĮİǏȈȊ" to 'I',
        "ìíîïĩīĭįıǐȉȋ" to 'i',
        "Ĵ" to 'J',
        "ĵ" to 'j',
        "ĶǨ" to 'K',
        "ķǩ" to 'k',
        "ĹĻĽĿŁ" to 'L',
        "ĺļľŀł" to 'l',
        "ÑŃŅŇ" to 'N',
        "ñńņň" to 'n',
        "ÒÓÔÕŌŎŐǑȌȎ" to 'O',
        "òóôõōŏőǒȍȏ" to 'o',
        "ŔŖŘ" to 'R',
        "ŕŗř" to 'r',
        "ŚŜŞŠȘ" to 'S',
        "śŝşšș" to 's',
        "ŢŤŦȚ" to 'T',
        "ţťŧț" to 't',
        "ÙÚÛŨŪŬŮŰŲǓȔȖÜ" to 'U',
        "ùúûũūŭůűųǔȕȗü" to 'u',
        "ŴẀẂẄ" to 'W',
        "ŵẁẃẅ" to 'w',
        "ÝŶŸ" to 'Y',
        "ýŷÿ" to 'y',
        "ŹŻŽ" to 'Z',
        "źżž" to 'z',
        "’ʻʼ" to '\''
    )
    // Each character of a source string becomes its own key. A character listed in two strings
    // would keep the later mapping.
    for (pair in folds) {
        for (c in pair.first) {
            put(c, pair.second)
        }
    }
}

// Folds accents and ligatures and lowercases, so searches match regardless of diacritics.
private fun normalizeForSearch(input: String): String {
    // The builder starts at the input length and grows when a character expands to two letters, as
    // with 'ß' becoming "ss".
    val sb = StringBuilder(input.length)
    for (ch in input) {
        // Multi-letter and special folds are checked before the map. Any other character goes
        // through diacriticMap, or is kept as is. For example "Straße" becomes "Strasse" here and
        // "strasse" after lowercasing.
        when (ch) {
            'ß' -> sb.append("ss")
            'Æ', 'Ǽ' -> sb.append("AE")
            'æ' -> sb.append("ae")
            'Ä' -> sb.append("Ae")
            'Ö', 'Ø' -> sb.append("O")
            'ä' -> sb.append("ae")
            'ö', 'ø' -> sb.append("o")
            else -> {
                val mapped = diacriticMap[ch]
                sb.append(mapped ?: ch)
            }
        }
    }
    // Lowercasing runs after folding, so uppercase results such as "AE" or "Ae" end as "ae".
    // Locale.ROOT keeps the result independent of the device language.
    return sb.toString().lowercase(Locale.ROOT)
}

@Composable
fun SearchField(
    modifier: Modifier,
    query: String,
    filtered: List<Language>,
    onSelect: (Language) -> Unit
) {
    // The option list is read once and kept across recompositions.
    val allLanguages = remember { Languages.languageOptions }
    var searchQuery by remember { mutableStateOf("") }
    // The filter reruns only when searchQuery changes. A blank query skips filtering and returns
    // every option.
    val filteredLanguages = remember(searchQuery, allLanguages) {
        if (searchQuery.isBlank()) allLanguages
        else allLanguages.filter { language ->
            val needle = normalizeForSearch(searchQuery)
            // A language matches if the normalized query occurs anywhere in any of its four
            // fields. For example "cesky" would match a name "Český" because both fold to "cesky".
            normalizeForSearch(language.displayName).contains(needle) ||
                    normalizeForSearch(language.code).contains(needle) ||
                    language.altCodes.any { normalizeForSearch(it).contains(needle) } ||
                    language.aliases.any { normalizeForSearch(it).contains(needle) }
        }
    }
    // The first section stays empty; every match is listed in the second one.
    val (pinned, others) = remember(searchQuery, filteredLanguages) {
        Pair(emptyList<Language>(), filteredLanguages)
    }
    Column(modifier = modifier.fillMaxWidth()) {
        OutlinedTextField(
            value = searchQuery,
            onValueChange = { searchQuery = it },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            placeholder = { Text("Search") },
            leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
            singleLine = true,
        )
        HorizontalDivider(
            thickness = 0.5.dp,
            color = MaterialTheme.colorScheme.outline.copy(alpha = 0.4f)
        )
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(vertical = 8.dp)
        ) {
            // The empty state can appear with a blank query only when the option list itself is
            // empty.
            if (pinned.isEmpty() && others.isEmpty()) {
                item { NoResults(searchQuery) }
            }
            // selected compares the caller's query parameter with each language code, not the text
            // typed into the field.
            items(pinned) { language: Language ->
                ResultRow(
                    language = language,
                    query = searchQuery,
                    selected = query == language.code,
                    onClick = { onSelect(language) }
                )
            }
            items(others) { language: Language ->
                ResultRow(
                    language = language,
                    query = searchQuery,
                    selected = query == language.code,
                    onClick = { onSelect(language) }
                )
            }
        }
    }
}

/**
 * Java callers see this function as resultRow.
 */
@Composable
@JvmName("resultRow")
fun ResultRow(
    language: Language,
    query: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    // Highlighting uses the raw query with case-insensitive matching, without accent folding.
    val namePart = if (query.isBlank()) AnnotatedString(language.displayName)
    else {
        val lower: String = language.displayName
        val q = query
        val highlightColor: Color = MaterialTheme.colorScheme.primary
        buildAnnotatedString {
            // The non-blank branch guarantees q is non-empty, so lastEnd moves forward on every
            // pass and the loop ends. For example, name "Portuguese" with query "u" gives "Port",
            // a highlighted "u", "g", a highlighted "u", then "ese".
            var idx = lower.indexOf(q, 0, true)
            var lastEnd = 0
            while (idx >= 0) {
                append(lower.substring(lastEnd, idx))
                withStyle(SpanStyle(
                    color = highlightColor,
                    fontWeight = FontWeight.SemiBold
                )) {
                    append(lower.substring(idx, idx + q.length))
                }
                lastEnd = idx + q.length
                idx = lower.indexOf(q, lastEnd, true)
            }
            // Appends whatever follows the last match, or the whole name if nothing matched.
            append(lower.substring(lastEnd))
        }
    }
    // Built once per language. Code "pt" with alt code "por" and alias "Português" gives "pt
    // Alt: por   Português". Several aliases are joined with " • ".
    val subtitle = remember(language) {
        buildString {
            append(language.code)
            if (language.altCodes.isNotEmpty()) append("   Alt: ${language.altCodes.joinToString(", ")}")
            if (language.aliases.isNotEmpty()) append("   ${language.aliases.joinToString(" • ")}")
        }
    }
    ListItem(
        headlineContent = { Text(text = namePart) },
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        supportingContent = { Text(subtitle) },
        leadingContent = { Icon(Icons.Default.Info, contentDescription = null) },
        trailingContent = {
            if (selected) {
                // Rows that are not selected leave the trailing slot empty.
                Icon(Icons.Default.Check, contentDescription = null)
            }
        }
    )
}

@Composable
private fun NoResults(query: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(28.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            "No matches",
            style = MaterialTheme.typography.titleMedium
        )
        // The extra hint appears only when text has been typed.
        if (!query.isBlank()) {
            Spacer(Modifier.height(8.dp))
            Text(
                "Try a different name or code.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * Puts the spinner on a Surface with the theme's surface color and 1.dp tonal elevation, so it has
 * its own background.
 */
@Composable
private fun ProgressIndicator() {
    Surface(
        color = MaterialTheme.colorScheme.surface,
        tonalElevation = 1.dp
    ) {
        CircularProgressIndicator()
    }
}
