/*
 * Element that also exposes a text label through getLabel.
 */
package app.ui.model;

import descriptors.Element;

public interface Identifiable extends Element {
    String getLabel();
}
