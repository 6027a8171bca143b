/*
 * Immutable holder for a type checker, its type arguments and a classifier; the constructor stores
 * the three references as given, with no checks.
 */
package reflect.types;

import descriptors.r0_2;
import xn.u_2;

public final class TypeCheckResult {
    public final r0_2 classifier;

    public final u_2 typeArguments;

    public final ip.d_2 typeChecker;

    public TypeCheckResult(ip.d_2 typeChecker, u_2 typeArguments, r0_2 classifier) {
        this.typeChecker = typeChecker;
        this.typeArguments = typeArguments;
        this.classifier = classifier;
    }
}
