/*
 * Tests a value by a rule chosen through kind; each rule casts the value to the type it expects.
 */
package unnamed;

import java.io.File;
import java.util.function.Predicate;

import org.apache.commons.io.file.StandardDeleteOption;

public final class FilePredicate implements Predicate {
	public final int kind;

	public FilePredicate(final int kind) {
		this.kind = kind;
	}

	@Override
	public boolean test(final Object value) {
		return switch (kind) {
		case 0 -> ((Integer) value).intValue() != 0;
		case 1 -> ((File) value).exists();
		// This is an identity comparison against OVERRIDE_READ_ONLY, not an equals call.
		case 2 -> (DeleteOption) value == StandardDeleteOption.OVERRIDE_READ_ONLY;
		// Every kind other than 0, 1 or 2 passes the value to StandardDeleteOption.a.
		default -> StandardDeleteOption.a((DeleteOption) value);
		};
	}
}
