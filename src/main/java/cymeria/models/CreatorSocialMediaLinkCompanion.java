/*
 * Returns the KSerializer for CreatorSocialMediaLink, taken from that class's Companion.
 */
package cymeria.models;

import kotlinx.serialization.KSerializer;

public final class CreatorSocialMediaLinkCompanion {

    public final KSerializer serializer() {
        return CreatorSocialMediaLink.Companion.serializer();
    }
}
