/*
 * Static helpers that throw unchecked exceptions carrying the caller's message, plus a joiner that
 * renders a list as text, with a bit mask choosing which arguments get replaced by defaults.
 */
package app.platform;

import java.util.List;
import java.util.NoSuchElementException;

import function.UnaryFunction;

public abstract class NullCheckHelper {
	public static void throwUnsupported(final String message) {
		throw new UnsupportedOperationException(message);
	}

	/**
	 * Always throws, so the Void return is never reached.
	 */
	public static Void throwNoSuchElement(final String message) {
		throw new NoSuchElementException(message);
	}

	// bits of mask pick the default separator, an empty prefix, an empty postfix and no transform
	public static String joinToString(final List list, String separator, UnaryFunction transform, int mask) {
		String prefix;
		String postfix;
		StringBuilder sb;
		if ((mask & 1) != 0) {
			separator = ", ";
		}

		// With bits 1, 2 and 4 clear the output is bracketed and tab-indented: a list of a and b
		// joined with mask 1 gives "[\n\ta, b\n]", while mask 0x27 gives just "a, b".
		if ((mask & 2) != 0) {
			prefix = "";
		} else {
			prefix = "[\n\t";
		}

		if ((mask & 4) != 0) {
			postfix = "";
		} else {
			postfix = "\n]";
		}

		if ((mask & 0x20) != 0) {
			transform = null;
		}

		sb = new StringBuilder();
		sb.append(prefix);
		int count = 0;

		// An empty list yields only the prefix followed by the postfix.
		for (Object item : list) {
			++count;
			// The separator goes before every item except the first, so a single item has none.
			if (count > 1) {
				sb.append(separator);
			}

			// A transform must return a CharSequence or the cast throws; a null item with no
			// transform is appended by StringBuilder as the text null.
			if (transform != null) {
				sb.append((CharSequence) transform.invoke(item));
			} else if (item == null || (item instanceof CharSequence)) {
				sb.append((CharSequence) item);
			} else if (item instanceof Character) {
				sb.append(((Character) item).charValue());
			} else {
				sb.append((CharSequence) item.toString());
			}
		}

		sb.append(postfix);
		return sb.toString();
	}
}
