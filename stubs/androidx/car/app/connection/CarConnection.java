// Stand-in for the Android Car App library's CarConnection (androidx.car.app is not served): the
// connection type as live data. No car is ever connected here, so it stays "not connected".
package androidx.car.app.connection;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public final class CarConnection {
    public static final int CONNECTION_TYPE_NOT_CONNECTED = 0;

    private final MutableLiveData<Integer> type = new MutableLiveData<>(CONNECTION_TYPE_NOT_CONNECTED);

    /**
     * The context is ignored and the type never changes in this stub, unlike the library's
     * CarConnection, which follows the car host's connection state.
     */
    public CarConnection(Context context) {
    }

    public LiveData<Integer> getType() {
        return type;
    }
}
