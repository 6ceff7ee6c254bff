// Stand-in for com.github.mikephil.charting.charts.LineChart of MPAndroidChart, which is not
// served in a form that matches the app: the app only holds the view, so a plain View.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LineChart extends View {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
