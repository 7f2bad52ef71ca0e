package chartutils;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Size helpers shared by the chart code: dp to pixels and text measuring.
 */
public final class Utils {

  /**
   * Buffers reused by every label draw, so drawing allocates nothing.
   */
  public static final Paint.FontMetrics fontMetricsBuffer = new Paint.FontMetrics();
  public static final Rect textBoundsBuffer = new Rect();

  private Utils() {
  }

  public static float convertDpToPixel(float dp) {
    return dp * Resources.getSystem().getDisplayMetrics().density;
  }

  public static int calcTextHeight(Paint paint, String text) {
    Rect bounds = textBoundsBuffer;
    paint.getTextBounds(text, 0, text.length(), bounds);
    return bounds.height();
  }

  public static FloatSize calcTextSize(Paint paint, String text) {
    Rect bounds = textBoundsBuffer;
    paint.getTextBounds(text, 0, text.length(), bounds);
    return FloatSize.getInstance(bounds.width(), bounds.height());
  }
}
