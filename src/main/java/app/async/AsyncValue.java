/*
 * AsyncSource wrapper around a getter function whose value can never be read synchronously:
 * getValue always throws, while equality, hashing and toString all go through the stored getter.
 */
package app.async;

import qm.i_2;

import kotlin.jvm.functions.Function1;

public final class AsyncValue implements AsyncSource {

    public final i_2 getter;

    public AsyncValue(Function1 function) {
        // The cast fails with ClassCastException when the function is not an i_2.
        this.getter = (i_2) function;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AsyncValue) {
            return this.getter.equals(((AsyncValue) obj).getter);
        }
        return false;
    }

    @Override
    public final Object getValue() {
        // Always throws, telling the user to turn on asynchronous generation in the SQLDelight
        // configuration.
        throw new IllegalStateException("The driver used with SQLDelight is asynchronous, so SQLDelight should be configured for\nasynchronous usage:\n\nsqldelight {\n  databases {\n    MyDatabase {\n      generateAsync = true\n    }\n  }\n}");
    }

    public final int hashCode() {
        return this.getter.hashCode();
    }

    public final String toString() {
        return "AsyncValue(getter=" + this.getter + ")";
    }
}
