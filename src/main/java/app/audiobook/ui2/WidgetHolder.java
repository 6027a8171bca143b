/*
 * Holds one v1_2 value, set once at construction and exposed as style.
 */
package app.audiobook.ui2;

import s4.v1_2;

public final class WidgetHolder {
    public final v1_2 style;

    public WidgetHolder(v1_2 style) {
        this.style = style;
    }
}
