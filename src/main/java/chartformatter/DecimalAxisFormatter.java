package chartformatter;

import java.text.DecimalFormat;

/**
 * Formats axis label values with a fixed number of decimals and thousands separators.
 */
public class DecimalAxisFormatter {

  public final int digits;
  private final DecimalFormat format;

  public DecimalAxisFormatter(int digits) {
    this.digits = digits;
    StringBuilder decimals = new StringBuilder();
    for (int i = 0; i < digits; i++) {
      if (i == 0)
        decimals.append(".");
      decimals.append("0");
    }
    format = new DecimalFormat("###,###,###,##0" + decimals);
  }

  public String format(float value) {
    return format.format(value);
  }
}
