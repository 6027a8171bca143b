/*
 * A marker carrying no data: any two NoOptions are equal, and all share one hash taken from the
 * class object alone.
 */
package identity;

import com.google.android.gms.common.api.e_2;

import java.util.Arrays;

public final class NoOptions implements e_2
{
    @Override
    public final boolean equals(final Object o) {
        return o instanceof NoOptions;
    }
    
    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] { NoOptions.class });
    }
}
