package chartcomponents;

import android.graphics.Color;

import chartutils.PowerDefaults;

/**
 * What every chart part has: whether it is shown, its text colour and size, and its offsets.
 */
public class ComponentBase {

  public boolean enabled = true;
  public int textColor = Color.BLACK;
  public float textSize = PowerDefaults.convertDpToPixel(10f);
  public float xOffset = PowerDefaults.convertDpToPixel(5f);
  public float yOffset = PowerDefaults.convertDpToPixel(5f);
}
