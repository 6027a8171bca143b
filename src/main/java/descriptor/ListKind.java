/*
 * Single shared LIST descriptor kind, built with tag 21.
 */
package descriptor;

import kinds.DescriptorKind;

public final class ListKind extends DescriptorKind {
	public static final ListKind LIST = new ListKind(21);

	public ListKind(final int tag) {
		super(tag);
	}
}
