/*
 * Fixed set of constant kinds, each a structure kind, exposed as shared singletons for descriptors
 * to refer to.
 */
package descriptor;

public final class ConstantKinds extends StructureKind {
	/**
	 * Every constant passes the same tag 21, so only object identity tells these kinds apart.
	 */
	public static final ConstantKinds BOOLEAN = new ConstantKinds(21);

	public static final ConstantKinds BYTE = new ConstantKinds(21);

	public static final ConstantKinds CHAR = new ConstantKinds(21);

	public static final ConstantKinds SHORT = new ConstantKinds(21);

	public static final ConstantKinds FLOAT = new ConstantKinds(21);

	public static final ConstantKinds DOUBLE = new ConstantKinds(21);

	public static final ConstantKinds STRING = new ConstantKinds(21);

	public static final ConstantKinds UNIT = new ConstantKinds(21);

	public static final ConstantKinds NOTHING = new ConstantKinds(21);

	public ConstantKinds(final int tag) {
		super(tag);
	}
}
