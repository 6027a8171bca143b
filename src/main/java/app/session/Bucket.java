/*
 * Mutable holder of a title and an item list that starts empty.
 */
package app.session;

import java.util.ArrayList;

public final class Bucket {

    public final ArrayList items = new ArrayList();

    public String title;
}
