/*
 * Gives every implementer the shared TypeSystemObjects instance as a constant, along with the
 * inherited defaultContext.
 */
package reflect.typesystem;

public interface TypeSystemAccess extends TypeSystemHolder {

    TypeSystemObjects objects = TypeSystemObjects.INSTANCE;
}
