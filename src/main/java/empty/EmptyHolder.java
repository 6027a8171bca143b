/*
 * Holds the shared EmptyContext instance, created when this class loads.
 */
package empty;

public abstract class EmptyHolder {
	public static final EmptyContext EMPTY = new EmptyContext();

}
