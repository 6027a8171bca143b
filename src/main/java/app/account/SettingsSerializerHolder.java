/*
 * serializer() always returns the single BookMetadataMappingSerializer.INSTANCE object.
 */
package app.account;

import kotlinx.serialization.KSerializer;

public final class SettingsSerializerHolder {

    public KSerializer serializer() {
        return BookMetadataMappingSerializer.INSTANCE;
    }
}
