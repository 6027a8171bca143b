/*
 * Holds an optional BaseResolver coordinator and two flags; the constructor sets them to null and
 * false.
 */
package app.session;

public final class TreeNode {
    public BaseResolver coordinator;
    public boolean isAt2;
    public boolean isEnabled;

    public TreeNode() {
        this.coordinator = null;
        this.isAt2 = false;
        this.isEnabled = false;
    }
}
