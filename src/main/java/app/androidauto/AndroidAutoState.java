/*
 * Holds the list of tabs for one state; equality and hash code come only from that list, so two
 * states with equal tab lists are equal.
 */
package app.androidauto;

import java.util.List;

public final class AndroidAutoState {
    public final List<AndroidAutoTab> tabs;

    /**
     * Stores the list as given, without copying it.
     */
    public AndroidAutoState(List list) {
        this.tabs = list;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof AndroidAutoState) && this.tabs.equals(((AndroidAutoState) other).tabs);
    }

    @Override
    public final int hashCode() {
        return this.tabs.hashCode();
    }

    @Override
    public final String toString() {
        return "AndroidAutoState(tabs=" + this.tabs + ")";
    }
}
