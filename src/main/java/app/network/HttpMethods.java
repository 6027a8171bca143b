/*
 * Shared HttpMethod constants, all built with the same second argument 3: one named GET, one named
 * from LoadBlock.defaultMethod, and one with a null name.
 */
package app.network;

import http.HttpMethod;

public abstract class HttpMethods {

    public static final HttpMethod getMethod = new HttpMethod("GET", 3);

    public static final HttpMethod namedMethod = new HttpMethod(LoadBlock.defaultMethod, 3);

    public static final HttpMethod nullMethod = new HttpMethod(null, 3);
}
