package app.cue;

import k6.VersionInfo;

/** A label paired with an int value. */
public final class LabeledValue {

  /** Base-36 key of the label field. */
  public static final String FIELD_LABEL;

  /** Base-36 key of the value field. */
  public static final String FIELD_VALUE;

  /** The label. */
  public final String label;
  /** The value paired with the label. */
  public final int value;

  static {
    int sdkInt = VersionInfo.SDK_INT;
    // Keys are the base-36 form of 0 and 1, that is "0" and "1".
    FIELD_LABEL = Integer.toString(0, 36);
    FIELD_VALUE = Integer.toString(1, 36);
  }

  public LabeledValue(String label, int value) {
    this.label = label;
    this.value = value;
  }
}
