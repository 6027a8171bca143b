/*
 * Class with no members of its own beyond one shared INSTANCE, created at class load.
 */
package reflect.typesystem;

public final class TypeSystemEmpty {
    public static final TypeSystemEmpty INSTANCE = new TypeSystemEmpty();
}
