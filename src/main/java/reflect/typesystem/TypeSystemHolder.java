/*
 * Gives every implementer a defaultContext constant that is set once, when the interface is
 * initialized, from TypeSystemObjects.DEFAULT.
 */
package reflect.typesystem;

public interface TypeSystemHolder {

    TypeSystemConstant defaultContext = initDefaultContext();

    static TypeSystemConstant initDefaultContext() {
        TypeSystemObjects objects = TypeSystemAccess.objects;
        // getClass throws NullPointerException if objects is still null at this point.
        objects.getClass();
        return TypeSystemObjects.DEFAULT;
    }
}
