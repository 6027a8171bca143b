/*
 * Element implementation with no members of its own; EmptyHolder keeps one instance.
 */
package empty;

import context.Element;

public final class EmptyContext implements Element {

}
