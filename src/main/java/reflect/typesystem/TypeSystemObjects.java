/*
 * Holds two singletons created at class load: its own INSTANCE and the DEFAULT TypeSystemConstant.
 */
package reflect.typesystem;

public final class TypeSystemObjects {
    public static final TypeSystemObjects INSTANCE = new TypeSystemObjects();
    public static final TypeSystemConstant DEFAULT = new TypeSystemConstant();
}
