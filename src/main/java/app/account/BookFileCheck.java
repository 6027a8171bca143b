/*
 * Runs one of two file-system steps for a book as a suspend lambda, and switching_field picks
 * which. Variant 0 makes sure the folder under bookId/books/ named by path exists. Any other
 * variant reports whether the file that BookStorage.bookFilePath gives for the same storage and
 * name exists. create copies owner, path and variant into a fresh instance, and invoke builds that
 * copy and runs its step at once; neither step suspends.
 */
package app.account;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BookFileCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 selects folder creation; create turns every other value into 1, so a check variant stays a
     * check after copying.
     */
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
                // The folder step's own return value is dropped, so invoke always gives Unit for
                // variant 0.
                BookFileCheck check = (BookFileCheck) create((CoroutineScope) obj, (Continuation) obj2);
                check.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            default:
                // The check variant passes back invokeSuspend's value unchanged, which is the
                // Boolean from exists.
                return ((BookFileCheck) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String s = path;
        switch (switching_field) {
            case 0: {
                kotlin.ResultKt.throwOnFailure(obj);
                // Creates the book's folder when it does not exist yet.
                kotlinx.io.files.Path book = kotlinx.io.files.PathsJvmKt.Path(owner.bookId + "/books/" + s);
                kotlinx.io.files.FileSystem fileSystem = kotlinx.io.files.FileSystemJvmKt.SystemFileSystem;
                if (!fileSystem.exists(book)) {
                    // mustCreate false keeps the call from failing if the folder appears between
                    // the exists check and this line.
                    fileSystem.createDirectories(book, false);
                }
                return Unit.INSTANCE;
            }
            default: {
                kotlin.ResultKt.throwOnFailure(obj);
                String bookFilePath = BookStorage.bookFilePath(owner, s);
                kotlinx.io.files.Path book = kotlinx.io.files.PathsJvmKt.Path(bookFilePath);
                return kotlinx.io.files.FileSystemJvmKt.SystemFileSystem.exists(book);
            }
        }
    }
}
