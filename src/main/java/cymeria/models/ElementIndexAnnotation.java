/*
 * Runtime instance of the ProtoNumber annotation that carries a protobuf field number, built in
 * code instead of read from a declaration. Both kinds behave identically in every method. number
 * returns the stored value, and equality and hashing depend on that number alone, so two instances
 * with the same number are interchangeable.
 */
package cymeria.models;

import kotlinx.serialization.protobuf.ProtoNumber;

import util.Strings;

public final class ElementIndexAnnotation implements ProtoNumber {

    public final int kind;
    public final int number;

    /**
     * Argument order is number first, then kind, the reverse of the field declaration order.
     */
    public ElementIndexAnnotation(int number, int kind) {
        this.kind = kind;
        this.number = number;
    }

    @Override
    public final Class annotationType() {
        switch (kind) {
            case 0:
                return ProtoNumber.class;
            default:
                return ProtoNumber.class;
        }
    }

    @Override
    public final boolean equals(Object o) {
        switch (kind) {
            case 0:
                // This object equals any ProtoNumber with the same number, whatever its class,
                // including annotation instances the JVM creates.
                if (o instanceof ProtoNumber) {
                    ProtoNumber protoNumber = (ProtoNumber) o;
                    if (number == protoNumber.number()) {
                        return true;
                    }
                }
                return false;
            default:
                if (o instanceof ProtoNumber) {
                    ProtoNumber protoNumber = (ProtoNumber) o;
                    if (number == protoNumber.number()) {
                        return true;
                    }
                }
                return false;
        }
    }

    @Override
    public final int hashCode() {
        int hash;
        switch (kind) {
            case 0:
                hash = Integer.hashCode(number);
                break;
            default:
                hash = Integer.hashCode(number);
                break;
        }
        // The number's hash is XORed with a fixed constant, so the result depends only on number
        // and stays consistent with equals.
        return hash ^ 0x6a14c937;
    }

    @Override
    public final int number() {
        switch (kind) {
            case 0:
                return number;
            default:
                return number;
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
                return Strings.describe(number, "@kotlinx.serialization.protobuf.ProtoNumber(number=", ")");
            default:
                return Strings.describe(number, "@kotlinx.serialization.protobuf.ProtoNumber(number=", ")");
        }
    }
}
