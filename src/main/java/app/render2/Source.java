package app.render2;

import q2.b_2;

/**
 * Supplies a value that may be null, as EmptyState shows.
 */
public interface Source {
    b_2 value();
}
