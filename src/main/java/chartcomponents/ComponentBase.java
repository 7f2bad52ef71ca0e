package chartcomponents;

import android.graphics.Color;

import chartutils.Utils;

/**
 * What every chart part has: whether it is shown, its text colour and size, and its offsets.
 */
public class ComponentBase {

  public boolean enabled = true;
  public int textColor = Color.BLACK;
  public float textSize = Utils.convertDpToPixel(10f);
  public float xOffset = Utils.convertDpToPixel(5f);
  public float yOffset = Utils.convertDpToPixel(5f);
}
