/*
 * Function0 that marks a key as done in a HashMap and sends the whole map to
 * BookProgressTracker.updateProgress for the tracked book's id. The map is the caller's own
 * instance, held by reference, so each run changes it.
 */
package app.account;

import java.util.HashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import bookmodels.BookIdId;

public final class MarkDownloadedAction implements Function0 {
    public final int $switching_field;
    public final HashMap map;
    public final String key;
    public final BookProgressTracker repo;
    public final BookIdId state;

    public MarkDownloadedAction(HashMap hashMap, String path, BookProgressTracker repo, BookIdId state, int sw) {
        this.$switching_field = sw;
        this.map = hashMap;
        this.key = path;
        this.repo = repo;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit accumulator = Unit.INSTANCE;
        int switching_field = this.$switching_field;

        switch (switching_field) {
            case 0: {
                // put overwrites, so a repeated run keeps a single true entry for the key and
                // sends the same map again; both variants run identical steps.
                this.map.put(this.key, true);
                BookProgressTracker.updateProgress(this.repo, this.state.id, this.map);
                break;
            }
            default: {
                this.map.put(this.key, true);
                BookProgressTracker.updateProgress(this.repo, this.state.id, this.map);
                break;
            }
        }

        return accumulator;
    }
}
