/*
 * Returns the shared AnnotatedSectionSerializer instance as the KSerializer for sections.
 */
package cymeria.models;

import kotlinx.serialization.KSerializer;

public final class AnnotatedSectionCompanion {

    public final KSerializer serializer() {
        return AnnotatedSectionSerializer.INSTANCE;
    }
}
