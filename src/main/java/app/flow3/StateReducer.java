/*
 * Feeds flow values into a BookRepository, with kind choosing how. Kind 0 hands each emitted
 * BookItem to itemState's j. It then reads itemState's value back and combines it with
 * searchState's current value through X509Policy.combine, giving the result to resultState's k.
 * Kind 1 takes a SubscriptionOffersConfig and passes it, with the repository's offers list, to
 * bookRepository.add. Both kinds return Unit without suspending.
 */
package app.flow3;

import app.account.SubscriptionOffersConfig;

import java.util.ArrayList;
import java.util.List;

import km.Unit;

import om.Continuation;

import util.ArrayUtils;

import yp.FlowCollector;
import yp.b1_2;

public final class StateReducer implements FlowCollector {
    public final int kind;
    public final BookRepository state;

    public StateReducer(BookRepository bookRepository, int kind) {
        this.kind = kind;
        this.state = bookRepository;
    }

    @Override // yp.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        int kind = this.kind;
        BookRepository bookRepository = this.state;
        switch (kind) {
            case 0:
                BookItem bookItem = (BookItem) obj;
                b1_2 mutableStateFlow = (b1_2) bookRepository.itemState;
                // The combine step reads the item back from itemState after this call, not from
                // the emitted object, so it must follow this call.
                mutableStateFlow.j(bookItem);
                ((b1_2) bookRepository.resultState).k(null, X509Policy.combine((BookItem) mutableStateFlow.getValue(), (SearchResult) ((b1_2) bookRepository.searchState).getValue()));
                return Unit.INSTANCE;
            default:
                // Any other emitted type fails this cast.
                SubscriptionOffersConfig subscriptionOffersConfig = (SubscriptionOffersConfig) obj;
                String firstPlanId = subscriptionOffersConfig.firstSubscriptionOfferBasePlanId;
                String secondPlanId = subscriptionOffersConfig.secondSubscriptionOfferBasePlanId;
                if (firstPlanId.length() > 0) {
                    ArrayList arrayList = ArrayUtils.toArrayList(new String[]{subscriptionOffersConfig.firstSubscriptionOfferBasePlanId});
                    if (secondPlanId.length() > 0) {
                        arrayList.add(secondPlanId);
                    }
                }
                // Runs whether or not either base plan id is empty.
                bookRepository.add((List) bookRepository.offers, subscriptionOffersConfig);
                return Unit.INSTANCE;
        }
    }
}
