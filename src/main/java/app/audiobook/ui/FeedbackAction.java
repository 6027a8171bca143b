/*
 * Handles a click: when enabled is true it only sets the state to true, and otherwise it navigates
 * to a book identified by the payload. Kind 0 wraps a String payload in BookIdId and navigates the
 * AppNavigator's NavController to a ReaderConfig built from that id. Kind 1 wraps the payload the
 * same way but calls navigateToPlayer. Any other kind expects a BookId and builds the ReaderConfig
 * from String.valueOf its id.
 */
package app.audiobook.ui;

import androidx.compose.runtime.MutableState;

import app.compose.bridge.NavigationMapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import bookmodels.BookId;
import bookmodels.BookIdId;

import app.navigation.AppNavigator;
import app.navigation.ReaderConfig;

import androidx.navigation.NavController;

// One action class for several call sites; kind picks the behaviour.
public final class FeedbackAction implements Function0 {
    public final int kind;
    /**
     * When true, every kind sets the state instead of navigating, so no navigation happens at all.
     */
    public final boolean enabled;
    public final AppNavigator viewModel;
    /**
     * The runtime type depends on kind: String for kinds 0 and 1, BookId otherwise. A mismatch
     * fails the cast in invoke with ClassCastException.
     */
    public final Object payload;
    public final MutableState state;

    public FeedbackAction(boolean enabled, AppNavigator navigator, Object payload, MutableState state, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.viewModel = navigator;
        this.payload = payload;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                String payload = (String) this.payload;
                if (this.enabled) {
                    this.state.setValue(true);
                } else {
                    BookIdId bookIdId = new BookIdId(payload);
                    final NavController navController = this.viewModel.navController;
                    final ReaderConfig request = new ReaderConfig(bookIdId.getId(), false, null, null);
                    // Both request-building branches pass a new NavigationMapper of variant 4 as
                    // the second navigate argument, alongside a ReaderConfig with false, null,
                    // null after the id.
                    final Function1 route = new NavigationMapper(4);
                    navController.navigate(request, route);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                String payload2 = (String) this.payload;
                if (this.enabled) {
                    this.state.setValue(true);
                } else {
                    BookIdId bookIdId2 = new BookIdId(payload2);
                    // Kind 1 leaves routing to navigateToPlayer instead of building a request itself.
                    this.viewModel.navigateToPlayer(bookIdId2);
                }
                return Unit.INSTANCE;
            }
            default: {
                BookId bookId = (BookId) this.payload;
                if (this.enabled) {
                    this.state.setValue(true);
                } else {
                    final NavController navController2 = this.viewModel.navController;
                    // String.valueOf turns the id into text whatever type getId returns; for
                    // example, 42 becomes 42 as a string.
                    final ReaderConfig request2 = new ReaderConfig(String.valueOf(bookId.getId()), false, null, null);
                    final Function1 route2 = new NavigationMapper(4);
                    navController2.navigate(request2, route2);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
