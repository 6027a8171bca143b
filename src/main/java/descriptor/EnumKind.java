/*
 * Four shared polymorphic kinds, all built with tag 21 and told apart only by identity.
 */
package descriptor;

public final class EnumKind extends PolymorphicKind {
	public static final EnumKind SEALED = new EnumKind(21);

	public static final EnumKind OPEN = new EnumKind(21);

	public static final EnumKind INTERFACE = new EnumKind(21);

	public static final EnumKind ABSTRACT = new EnumKind(21);

	public EnumKind(final int tag) {
		super(tag);
	}
}
