/*
 * Holds a singleton created when the class loads and a mutable static converter that stays null
 * until it is assigned.
 */
package app.reflect;

import s4.r0_2;

public final class Registry {
    public static final Registry instance;
    public static r0_2 converter;

    static {
        instance = new Registry();
    }
}
