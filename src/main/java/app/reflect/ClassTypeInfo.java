/*
 * Wraps a raw Class as a ReflectType. b() returns that class as its Type, and getAnnotations()
 * returns lm.u_2.a whatever the class is.
 */
package app.reflect;

import java.lang.reflect.Type;
import java.util.Collection;

public final class ClassTypeInfo extends ReflectType implements fo.d_2 {
    public final Class rawClass;

    public ClassTypeInfo(Class rawClass) {
        this.rawClass = rawClass;
    }

    @Override
    public final Type b() {
        return this.rawClass;
    }

    @Override
    public final Collection getAnnotations() {
        return lm.u_2.a;
    }
}
