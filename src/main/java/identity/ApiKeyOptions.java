/*
 * Wraps a single API key string, fixed at construction and exposed as a public final field, as one
 * of the e_2 implementations alongside AnonymousOptions and NoOptions.
 */
package identity;

import com.google.android.gms.common.api.e_2;

import java.util.Arrays;

public final class ApiKeyOptions implements e_2
{
    public final String apiKey;
    
    public ApiKeyOptions(final String apiKey) {
        this.apiKey = apiKey;
    }
    
    @Override
    public final boolean equals(final Object o) {
        return o instanceof ApiKeyOptions;
    }
    
    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] { ApiKeyOptions.class });
    }
}
