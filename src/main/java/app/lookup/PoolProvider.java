/*
 * Picks one shared pool when the class loads: a DefaultByteBufferPool if the system property is
 * true, otherwise an hm.a_2 built with 4096 and 3.
 */
package app.lookup;

public abstract class PoolProvider {

    public static final hm.d_2 pool = getDisablePooling()
        ? new DefaultByteBufferPool()
        : new hm.a_2(4096, 3);

    private static boolean getDisablePooling() {
        String property = System.getProperty("ktor.internal.cio.disable.chararray.pooling");

        // An unset property keeps pooling on. parseBoolean reads any value other than "true" (in
        // any case) as false.
        if (property != null) {
            return Boolean.parseBoolean(property);
        }

        return false;
    }
}
