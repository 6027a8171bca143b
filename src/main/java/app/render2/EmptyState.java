/*
 * Stateless Source that supplies no Painter, because value() returns null. Every EmptyState is
 * equal to every other EmptyState, all share one fixed hash code, and toString gives "Empty".
 */
package app.render2;

import androidx.compose.ui.graphics.painter.Painter;

public final class EmptyState implements Source {

    public static final EmptyState INSTANCE = new EmptyState();

    @Override
    public final Painter value() {
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmptyState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1625786264;
    }

    @Override
    public final String toString() {
        return "Empty";
    }
}
