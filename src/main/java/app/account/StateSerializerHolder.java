/*
 * serializer() always returns the single CategoryProcessedSerializer.INSTANCE object.
 */
package app.account;

import kotlinx.serialization.KSerializer;

public final class StateSerializerHolder {

    public KSerializer serializer() {
        return CategoryProcessedSerializer.INSTANCE;
    }
}
