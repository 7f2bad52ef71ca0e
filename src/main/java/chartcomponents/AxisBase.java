package chartcomponents;

import android.graphics.Color;

import chartformatter.DecimalAxisFormatter;

/**
 * An axis: its range, the label values (entries) that its renderer computes for the range, and
 * how its labels, line and grid are drawn.
 */
public class AxisBase extends ComponentBase {

  public int gridColor = Color.GRAY;
  public float gridLineWidth = 1f;
  public int axisLineColor = Color.GRAY;
  public float axisLineWidth = 1f;
  public boolean drawGridLines = true;
  public boolean drawAxisLine = true;
  public boolean drawLabels = true;

  /**
   * About how many labels the renderer aims for.
   */
  public int labelCount = 6;
  public float[] entries = new float[0];
  public int entryCount;
  public int decimals;
  public DecimalAxisFormatter valueFormatter;

  /**
   * When set, axisMinimum / axisMaximum were given by the app and calculate() keeps them.
   */
  public boolean customAxisMin;
  public boolean customAxisMax;
  public float axisMinimum;
  public float axisMaximum;
  public float axisRange;

  /**
   * Takes the range from the data, except the ends the app fixed. An empty range is widened by 1
   * on each side.
   */
  public void calculate(float dataMin, float dataMax) {
    float min = customAxisMin ? axisMinimum : dataMin;
    float max = customAxisMax ? axisMaximum : dataMax;
    if (max - min == 0f) {
      max = max + 1f;
      min = min - 1f;
    }
    axisMinimum = min;
    axisMaximum = max;
    axisRange = Math.abs(max - min);
  }

  public String getLongestLabel() {
    if (valueFormatter == null || valueFormatter.digits != decimals)
      valueFormatter = new DecimalAxisFormatter(decimals);
    String longest = "";
    for (int i = 0; i < entryCount; i++) {
      String text = valueFormatter.format(entries[i]);
      if (longest.length() < text.length())
        longest = text;
    }
    return longest;
  }
}
