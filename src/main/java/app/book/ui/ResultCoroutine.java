package app.book.ui;

import app.account.BooksProgressData;
import app.account.GenresHierarchyProcessed;
import app.ui.ItemState;

import java.util.Map;

import km.e0_2;

import om.d_2;

import pm.a_2;

import qm.i_2;

import zm.q_2;

/**
 * Combines four upstream values into a single Quadruple.
 */
public final class ResultCoroutine extends i_2 implements q_2 {
    public ItemState profile;
    public Map attributes;
    public BooksProgressData account;
    public GenresHierarchyProcessed session;

    public ResultCoroutine(int arity, d_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BooksProgressData state = this.account;
        ItemState item = this.profile;
        Map map = (Map) this.attributes;
        GenresHierarchyProcessed coreApiState = this.session;
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        ie.b_2.U(obj);
        return new Quadruple(state, item, map, coreApiState);
    }

    @Override
    public final Object n(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        BooksProgressData progressData = (BooksProgressData) obj;
        ItemState navigator = (ItemState) obj2;
        Map navigator2 = (Map) obj3;
        GenresHierarchyProcessed login = (GenresHierarchyProcessed) obj4;
        d_2 function1 = (d_2) obj5;
        ResultCoroutine coroutine = new ResultCoroutine(5, function1);
        coroutine.account = progressData;
        coroutine.profile = navigator;
        coroutine.attributes = navigator2;
        coroutine.session = login;
        // Completes at once because combining never suspends.
        return coroutine.invokeSuspend(e0_2.a);
    }
}
