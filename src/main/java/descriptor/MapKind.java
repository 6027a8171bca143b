/*
 * Single shared MAP descriptor kind, built with tag 21.
 */
package descriptor;

import kinds.DescriptorKind;

public final class MapKind extends DescriptorKind {
	public static final MapKind MAP = new MapKind(21);

	public MapKind(final int tag) {
		super(tag);
	}
}
