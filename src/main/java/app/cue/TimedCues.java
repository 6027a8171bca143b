package app.cue;

import java.util.List;

import k6.VersionInfo;

import sg.DefaultOrdering;
import sg.ItemLists;
import sg.KeyedOrdering;
import sg.ListDefaults;
import sg.ScreenModel;

/** Cues kept in the order given by their sort key, together with a position. */
public final class TimedCues {

  /** Ordering applied to the cues, keyed by {@link BookItem#sortKey}. */
  public static final KeyedOrdering CUE_ORDER;

  /** An instance without cues at position 0. */
  public static final TimedCues EMPTY;

  /** Base-36 key of the cues field. */
  public static final String FIELD_CUES;

  /** Base-36 key of the position field. */
  public static final String FIELD_POSITION_MS;

  /** The cues in this set, in sorted order. */
  public final ScreenModel cues;

  /** The position of this set of cues. */
  public final long positionMs;

  static {
    // Type 0 only supplies apply, which returns BookItem.sortKey as the ordering key.
    ActionDispatcher sortKeyFunction = new ActionDispatcher(0);
    CUE_ORDER = new KeyedOrdering(sortKeyFunction, DefaultOrdering.INSTANCE);
    ListDefaults defaults = ItemLists.DEFAULTS;
    // EMPTY is built after CUE_ORDER; the constructor uses CUE_ORDER, so swapping these lines
    // would pass a null ordering.
    EMPTY = new TimedCues(ScreenModel.EMPTY, 0L);
    int sdkInt = VersionInfo.SDK_INT;
    // Base-36 digits: 0 gives "0" and 1 gives "1", so field keys stay one character up to 35.
    FIELD_CUES = Integer.toString(0, 36);
    FIELD_POSITION_MS = Integer.toString(1, 36);
  }

  /**
   * @param cues The cues in the set.
   * @param positionMs The position of this set of cues.
   */
  public TimedCues(List<BookItem> cues, long positionMs) {
    // The stored cues are a sorted copy, so later changes to the caller's list do not affect this
    // set.
    this.cues = ItemLists.sortedCopy(CUE_ORDER, cues);
    this.positionMs = positionMs;
  }
}
