package app.account;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Mode 0 creates the book's folder if needed; any other mode returns whether the book's .bin file
 * exists.
 */
public final class BookFileCheck extends SuspendLambda implements Function2  {
    public final int switching_field;
    public final BookStorage owner;
    public final String path;

    public BookFileCheck(BookStorage storage, String s, Continuation continuation2, int sw) {
        super(2, continuation2);
        switching_field = sw;
        owner = storage;
        path = s;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // A fresh instance is built per call, keeping the same storage, path and mode.
        String s = path;
        switch (switching_field) {
            case 0:
                return new BookFileCheck(owner, s, continuation2, 0);
            default:
                return new BookFileCheck(owner, s, continuation2, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (switching_field) {
            case 0: {
                // Mode 0 discards the body's result and always returns Unit.
                BookFileCheck check = (BookFileCheck) create((CoroutineScope) obj, (Continuation) obj2);
                check.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            default:
                // Other modes return the body's result, which is the existence flag.
                return ((BookFileCheck) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String s = path;
        switch (switching_field) {
            case 0: {
                ie.b_2.U(obj);
                // Creates the book's folder when it does not exist yet.
                qq.b_2 book = qq.c_2.a(owner.bookId + "/books/" + s);
                jg.c0_2 fileSystem = qq.a_2.a;
                if (!book.a.exists()) {
                    jg.c0_2.p(fileSystem, book);
                }
                return Unit.INSTANCE;
            }
            default: {
                ie.b_2.U(obj);
                String bookFilePath = BookStorage.bookFilePath(owner, s);
                qq.b_2 book = qq.c_2.a(bookFilePath);
                // Returns a boxed Boolean rather than Unit.
                return book.a.exists();
            }
        }
    }
}
