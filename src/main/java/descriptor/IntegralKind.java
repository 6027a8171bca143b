/*
 * INT and LONG primitive kinds, both built with tag 21.
 */
package descriptor;

public final class IntegralKind extends PrimitiveKind {
	public static final IntegralKind INT = new IntegralKind(21);

	public static final IntegralKind LONG = new IntegralKind(21);

	public IntegralKind(final int tag) {
		super(tag);
	}
}
