/*
 * Drives the Android billing client entirely through reflection, using a client object, classes
 * and methods handed to the constructor. dispatch wraps a task with its SKU type and passes it to
 * runIfConnected, which runs it at once if the static connected flag is set and otherwise calls
 * startConnection. startConnection finds BillingClientStateListener and the client's
 * startConnection method by name, builds a proxy listener created with the task, and invokes
 * startConnection on the client. dispatch, runIfConnected and startConnection each return early
 * when BelveRa flags the object as crashing and send any Throwable to BelveRa.handleThrowable, so
 * failures never propagate out of them.
 */
package app.billing.reflect;

import app.belvera.BelveRa;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ReflectiveBillingExecutor implements BillingExecutor {
    public static ReflectiveBillingExecutor instance;
    public final Method acknowledgeMethod;
    public final Object billingClient;
    public final Class clientClass;
    public final Method consumeMethod;
    public final Method launchMethod;
    public final Class listenerClass;
    public final Class purchaseClass;
    public final Class purchaseHistoryClass;
    public final Method queryMethod;
    public final ReflectiveBillingQuery resultParser;
    public final Class skuDetailsClass;
    public static final LockHolder lock = new LockHolder();
    /**
     * Static, so the connection state is shared by all instances; runIfConnected reads it again on
     * every call.
     */
    public static final AtomicBoolean connected = new AtomicBoolean(false);
    public static final ConcurrentHashMap classCache = new ConcurrentHashMap();
    public static final ConcurrentHashMap methodCache = new ConcurrentHashMap();
    public static final ConcurrentHashMap proxyCache = new ConcurrentHashMap();

    public ReflectiveBillingExecutor(Object billingClient, Class clientClass, Class listenerClass, Class purchaseClass, Class skuDetailsClass, Class purchaseHistoryClass, Method queryMethod, Method launchMethod, Method consumeMethod, Method acknowledgeMethod, ReflectiveBillingQuery resultParser) {
        this.billingClient = billingClient;
        this.clientClass = clientClass;
        this.listenerClass = listenerClass;
        this.purchaseClass = purchaseClass;
        this.skuDetailsClass = skuDetailsClass;
        this.purchaseHistoryClass = purchaseHistoryClass;
        this.queryMethod = queryMethod;
        this.launchMethod = launchMethod;
        this.consumeMethod = consumeMethod;
        this.acknowledgeMethod = acknowledgeMethod;
        this.resultParser = resultParser;
    }

    /**
     * Returns null while the class is flagged as crashing, otherwise a fixed tag string.
     */
    public static final String getTag() {
        if (BelveRa.isObjectCrashing(ReflectiveBillingExecutor.class)) {
            return null;
        }
        return "td.l";
    }

    @Override // app.billing.reflect.BillingExecutor
    public final void dispatch(SkuType skuType, Runnable runnable) {
        // When this object is flagged as crashing, the task is dropped without running.
        if (BelveRa.isObjectCrashing(this)) {
            return;
        }
        try {
            // Wraps the task together with the SKU type and defers it until a connection exists;
            // any throwable is routed to BelveRa instead of escaping.
            runIfConnected(new androidx.car.app.utils.b_2(this, skuType, runnable, 25));
            return;
        } catch (Throwable e) {
            BelveRa.handleThrowable(this, e);
            return;
        }
    }

    public final void runIfConnected(Runnable task) {
        if (BelveRa.isObjectCrashing(this)) {
            return;
        }
        try {
            // If connected, the task runs on the calling thread right away; if not, it goes to
            // startConnection instead.
            if (connected.get()) {
                task.run();
                return;
            }
            startConnection(task);
            return;
        } catch (Throwable e) {
            BelveRa.handleThrowable(this, e);
            return;
        }
    }

    // Starts the billing client connection through reflection, with a proxied state listener that runs the task.
    public final void startConnection(Runnable task) {
        Class clientClass = this.clientClass;
        boolean crashing = BelveRa.isObjectCrashing(this);
        try {
            if (!crashing) {
                Class stateListenerClass = PerfLog.findClass("com.android.billingclient.api.BillingClientStateListener");
                // If the listener interface or the client's startConnection method cannot be
                // found, or the object is flagged as crashing, the method returns and the task
                // never runs.
                if (stateListenerClass != null) {
                    Method method = PerfLog.findMethod(clientClass, "startConnection", stateListenerClass);
                    if (method != null) {
                        // The proxy is defined in the interface's own class loader so that the
                        // interface is visible to it; the handler is built with the task.
                        Object listener = Proxy.newProxyInstance(stateListenerClass.getClassLoader(), new Class[]{stateListenerClass}, new BillingStateListenerHandler(task));
                        boolean clientCrashing = BelveRa.isObjectCrashing(this);
                        Object client = null;
                        // While the object is flagged as crashing, the client stays null and null
                        // is passed as the receiver.
                        if (!clientCrashing) {
                            try {
                                client = this.billingClient;
                            } catch (Throwable e) {
                                BelveRa.handleThrowable(this, e);
                            }
                        }
                        PerfLog.invokeMethod(clientClass, method, client, listener);
                        return;
                    }
                }
            }
            return;
        } catch (Throwable e) {
            BelveRa.handleThrowable(this, e);
            return;
        }
    }
}
