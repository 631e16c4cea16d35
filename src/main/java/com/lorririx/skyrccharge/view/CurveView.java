package com.lorririx.skyrccharge.view;

import android.content.Context;
import android.util.AttributeSet;

import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;
import com.lorririx.skyrccharge.CurveLib.AAChartCreator.AAChartModel;
import com.lorririx.skyrccharge.CurveLib.AAOptionsModel.AAOptions;

/**
 * The voltage curve of the charger screens: draws the CurveLib chart model and options through the
 * chart view.
 */
public class CurveView extends AAChartView {

    public CurveView(Context context) {
        super(context);
    }

    public CurveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void aa_drawChartWithChartModel(AAChartModel chartModel) {
        if (chartModel != null) {
            aa_drawChartWithChartOptions(chartModel.aa_toAAOptions().toChartOptions());
        }
    }

    /**
     * Redraws with new options. The chart is drawn whole each time, so animation makes no
     * difference here.
     */
    public void aa_updateChartWithOptions(AAOptions options, boolean animation) {
        aa_drawChartWithChartOptions(options.toChartOptions());
    }
}
