/*
 * Holds one static, insertion-ordered map shared by every caller, with no eviction.
 */
package app.theme;

import java.util.LinkedHashMap;

public abstract class ColorCache {
    public static final LinkedHashMap cache = new LinkedHashMap();
}
