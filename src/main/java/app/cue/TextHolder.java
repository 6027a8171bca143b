package app.cue;

import k6.VersionInfo;

/** Holds a single text value. */
public final class TextHolder {

  /** Base-36 key of the text field. */
  public static final String FIELD_TEXT;

  public final String text;

  static {
    int sdkInt = VersionInfo.SDK_INT;
    // The key is the base-36 form of 0, that is "0".
    FIELD_TEXT = Integer.toString(0, 36);
  }

  public TextHolder(String text) {
    this.text = text;
  }
}
