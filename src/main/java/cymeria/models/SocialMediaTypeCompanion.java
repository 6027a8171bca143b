/*
 * Returns the SocialMediaType serializer held in a Lazy, created on first getValue and reused
 * afterwards.
 */
package cymeria.models;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class SocialMediaTypeCompanion {

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) SocialMediaType.cachedSerializer).getValue();
    }
}
