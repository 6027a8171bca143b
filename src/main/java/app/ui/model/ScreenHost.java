/*
 * Joins HostRef and ScreenModel into one type and adds no members.
 */
package app.ui.model;

import descriptors.HostRef;

public interface ScreenHost extends HostRef, ScreenModel {
}
