/*
 * Single-method interface that decides whether two n0_2 values are equivalent.
 */
package reflect.typesystem;

import fp.n0_2;

public interface TypeEquivalenceChecker {
    boolean isEquivalent(n0_2 first, n0_2 second);
}
