/*
 * Two mutable flags, hidden and disabled, both false when created.
 */
package app.session;

public final class Flags {
    public boolean hidden;
    public boolean disabled;
}
