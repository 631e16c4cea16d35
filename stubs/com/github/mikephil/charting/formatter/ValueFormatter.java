// Stands in for MPAndroidChart 3.1 (com.github.mikephil.charting), which no registry here serves:
// turns an axis value into its label; subclasses override getFormattedValue.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.text.DecimalFormat;

public abstract class ValueFormatter {
    private DecimalFormat format;

    public String getFormattedValue(float value) {
        if (format == null) {
            format = new DecimalFormat("###,###,##0.##");
        }
        return format.format(value);
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
