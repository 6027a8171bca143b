/*
 * Carries no data: equals holds for any other AnonymousOptions, and hashCode hashes only the class
 * object, so every instance hashes the same.
 */
package identity;

import com.google.android.gms.common.api.e_2;

import java.util.Arrays;

public final class AnonymousOptions implements e_2
{
    @Override
    public final boolean equals(final Object o) {
        return o instanceof AnonymousOptions;
    }
    
    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] { AnonymousOptions.class });
    }
}
