/*
 * Combines a BooksProgressData, a CacheSource, a Map and a GenresHierarchyProcessed into one
 * Quadruple. n is the five-argument entry point. It builds a fresh instance of arity 5 around the
 * given continuation, stores the four values in fields, and then runs invokeSuspend. invokeSuspend
 * reads the fields back and returns the Quadruple directly.
 */
package app.book.ui;

import app.account.BooksProgressData;
import app.account.GenresHierarchyProcessed;
import DS.CacheSource;

import java.util.Map;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import qm.i_2;

import zm.q_2;

public final class ResultCoroutine extends i_2 implements q_2 {
    public CacheSource profile;
    public Map attributes;
    public BooksProgressData account;
    public GenresHierarchyProcessed session;

    public ResultCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BooksProgressData state = this.account;
        CacheSource item = this.profile;
        Map map = (Map) this.attributes;
        GenresHierarchyProcessed coreApiState = this.session;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ie.b_2.U(obj);
        // The Quadruple keeps n's argument order: progress data first, then cache source, map and
        // genres.
        return new Quadruple(state, item, map, coreApiState);
    }

    @Override
    public final Object n(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        BooksProgressData progressData = (BooksProgressData) obj;
        CacheSource cacheSource = (CacheSource) obj2;
        Map map = (Map) obj3;
        GenresHierarchyProcessed genres = (GenresHierarchyProcessed) obj4;
        Continuation continuation = (Continuation) obj5;
        // Each call gets its own instance, so the four fields of one combination cannot mix with
        // another's; they must be set before invokeSuspend reads them.
        ResultCoroutine coroutine = new ResultCoroutine(5, continuation);
        coroutine.account = progressData;
        coroutine.profile = cacheSource;
        coroutine.attributes = map;
        coroutine.session = genres;
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }
}
