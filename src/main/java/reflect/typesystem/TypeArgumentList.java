/*
 * Linked list node that holds one x_2 override and links to the next node through tail.
 */
package reflect.typesystem;

import fp.x_2;

public final class TypeArgumentList {

    public final x_2 override;

    public final TypeArgumentList tail;

    public TypeArgumentList(x_2 override, TypeArgumentList tail) {
        this.override = override;
        this.tail = tail;
    }
}
