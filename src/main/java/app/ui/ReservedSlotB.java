/*
 * Declares an empty final class with no fields, constructors written out or methods.
 */
package app.ui;

public final class ReservedSlotB {}
