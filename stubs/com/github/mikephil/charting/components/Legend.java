// Stand-in for MPAndroidChart's Legend (the library is not served): keeps the legend's form and
// colours. The LineChart stand-in does not draw it.
package com.github.mikephil.charting.components;

import chartcomponents.ComponentBase;

public class Legend extends ComponentBase {

    public enum LegendForm {
        SQUARE, CIRCLE, LINE
    }

    public LegendForm shape = LegendForm.SQUARE;
}
