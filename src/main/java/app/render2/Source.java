/*
 * Supplies a Painter on demand through value(); EmptyState's implementation returns null.
 */
package app.render2;

import androidx.compose.ui.graphics.painter.Painter;

public interface Source {
    Painter value();
}
