/*
 * Immutable pair of a name and a FetchContext, fixed at construction.
 */
package app.session;

public final class NamedRef {

    public final FetchContext info;

    public final String name;

    public NamedRef(String name, FetchContext info) {
        this.name = name;
        this.info = info;
    }
}
