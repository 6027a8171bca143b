/*
 * An empty coil3 Target that adds no fields or methods, so any behaviour it has comes from the
 * interface.
 */
package app.render2;

public final class Tag implements coil3.target.Target {}
