// Stand-in for MPAndroidChart's Description (the library is not served): the chart's description
// label. The LineChart stand-in does not draw it.
package com.github.mikephil.charting.components;

import chartcomponents.ComponentBase;

public class Description extends ComponentBase {
}
