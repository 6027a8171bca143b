/*
 * Adapts the platform MeasurementManager to continuation-passing methods: each instance method
 * forwards to a static $suspendImpl that receives the instance as its first argument. The status,
 * source and trigger impls build an m_2 from a.a_2.u applied to the caller's continuation and call
 * its s(). They then hand the platform call an e7.a_2 as executor and an n4.c_2 wrapping the m_2
 * as outcome receiver, and return what q() yields. initializeSources instead runs a BackgroundTask
 * through f0_2.j.
 */
package app.coroutines;

import android.adservices.measurement.MeasurementManager;
import android.net.Uri;
import android.view.InputEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import vp.f0_2;
import vp.m_2;

public abstract class MeasurementApi extends bn.a_2 {
    /**
     * Set once in the constructor; the status, source and trigger calls all go through this
     * platform service.
     */
    public final MeasurementManager measurementManager;

    public MeasurementApi(MeasurementManager measurementManager) {
        this.measurementManager = measurementManager;
    }

    public static Object deleteRecords$suspendImpl(MeasurementApi api, DeletionRequest deletionRequest, Continuation continuation) {
        new m_2(1, a.a_2.u(continuation)).s();
        MeasurementManager measurementManager = api.measurementManager;
        throw null;
    }

    /**
     * Returns whatever q() yields unchanged, suspension marker included, unlike S and T, which
     * turn a finished call into Unit.
     */
    public static Object E$suspendImpl(MeasurementApi api, Continuation continuation) {
        m_2 cancellable = new m_2(1, a.a_2.u(continuation));
        // s() runs before the platform call, so it precedes any callback through n4.c_2.
        cancellable.s();
        api.measurementManager.getMeasurementApiStatus(new e7.a_2(1), new n4.c_2(cancellable));
        Object result = cancellable.q();
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    /**
     * Completes with Unit once f0_2.j returns a value other than the marker; a suspension marker
     * goes back to the caller as is.
     */
    public static Object initializeSources$suspendImpl(MeasurementApi api, SourceRequest sourceRequest, Continuation continuation) {
        Object result = f0_2.j(new BackgroundTask(api, null, 0), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Registers uri with the platform as a source and passes the InputEvent through; any result
     * from q() other than the marker is replaced by Unit.
     */
    public static Object S$suspendImpl(MeasurementApi api, Uri uri, InputEvent inputEvent, Continuation continuation) {
        m_2 cancellable = new m_2(1, a.a_2.u(continuation));
        cancellable.s();
        api.measurementManager.registerSource(uri, inputEvent, new e7.a_2(1), new n4.c_2(cancellable));
        Object result = cancellable.q();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Same flow as S, for a trigger uri with no input event.
     */
    public static Object T$suspendImpl(MeasurementApi api, Uri uri, Continuation continuation) {
        m_2 cancellable = new m_2(1, a.a_2.u(continuation));
        cancellable.s();
        api.measurementManager.registerTrigger(uri, new e7.a_2(1), new n4.c_2(cancellable));
        Object result = cancellable.q();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static Object registerWebSource$suspendImpl(MeasurementApi api, WebSourceRequest webSourceRequest, Continuation continuation) {
        new m_2(1, a.a_2.u(continuation)).s();
        MeasurementManager measurementManager = api.measurementManager;
        throw null;
    }

    public static Object registerWebTrigger$suspendImpl(MeasurementApi api, SearchUiState searchUiState, Continuation continuation) {
        new m_2(1, a.a_2.u(continuation)).s();
        MeasurementManager measurementManager = api.measurementManager;
        throw null;
    }

    @Override
    public Object E(Continuation continuation) {
        return E$suspendImpl(this, continuation);
    }

    @Override
    public Object S(Uri uri, InputEvent inputEvent, Continuation continuation) {
        return S$suspendImpl(this, uri, inputEvent, continuation);
    }

    @Override
    public Object T(Uri uri, Continuation continuation) {
        return T$suspendImpl(this, uri, continuation);
    }

    public Object deleteRecords(DeletionRequest deletionRequest, Continuation continuation) {
        return deleteRecords$suspendImpl(this, deletionRequest, continuation);
    }

    public Object initializeSources(SourceRequest sourceRequest, Continuation continuation) {
        return initializeSources$suspendImpl(this, sourceRequest, continuation);
    }

    public Object registerWebSource(WebSourceRequest webSourceRequest, Continuation continuation) {
        return registerWebSource$suspendImpl(this, webSourceRequest, continuation);
    }

    public Object registerWebTrigger(SearchUiState searchUiState, Continuation continuation) {
        return registerWebTrigger$suspendImpl(this, searchUiState, continuation);
    }
}
