/*
 * Collects cue fields that start at sentinel values and passes them in a single call to the
 * BookItem constructor. windowColor, windowColorSet and size are final, so every built item
 * carries their constructor values.
 */
package app.cue;

import android.graphics.Bitmap;
import android.text.Layout;

/** A builder for {@link BookItem} instances. */
public final class CueBuilder {

  /**
   * Creates a builder with unset values. Unset floats are -Float.MAX_VALUE and unset ints are
   * Integer.MIN_VALUE.
   */
  public CueBuilder() {
    text = null;
    bitmap = null;
    textAlignment = null;
    multiRowAlignment = null;
    line = -3.4028235E38F;
    lineType = Integer.MIN_VALUE;
    lineAnchor = Integer.MIN_VALUE;
    position = -3.4028235E38F;
    positionAnchor = Integer.MIN_VALUE;
    textSizeType = Integer.MIN_VALUE;
    textSize = -3.4028235E38F;
    bitmapHeight = -3.4028235E38F;
    size = -3.4028235E38F;
    windowColorSet = false;
    windowColor = -16777216;
    verticalType = Integer.MIN_VALUE;
  }

  public CharSequence text;
  public Bitmap bitmap;
  public Layout.Alignment textAlignment;
  public Layout.Alignment multiRowAlignment;
  public float line;
  public int lineType;
  public int lineAnchor;
  public float position;
  public int positionAnchor;
  public int textSizeType;
  public float textSize;
  public float bitmapHeight;
  public final int windowColor;
  public final boolean windowColorSet;
  public int verticalType;
  public final float size;
  /**
   * adjustment is not set in the constructor, so it starts at the Java default of 0.
   */
  public float adjustment;

  /** Creates a {@link BookItem} instance with the current builder values. */
  public BookItem build() {
    // The argument order must match the BookItem constructor, which takes both alignments before
    // the bitmap; the last argument is always 0.
    return new BookItem(
        text,
        textAlignment,
        multiRowAlignment,
        bitmap,
        line,
        lineType,
        lineAnchor,
        position,
        positionAnchor,
        textSizeType,
        textSize,
        bitmapHeight,
        size,
        windowColorSet,
        windowColor,
        verticalType,
        adjustment,
        0);
  }
}
