// Stand-in for the LineChartView library (a renderer): a plain View that keeps the points it is given.
package com.lixs.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

public class LineChartView extends View {

    private List<Double> datas;

    public LineChartView(Context context) {
        super(context);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDatas(List<Double> datas) {
        this.datas = datas;
        invalidate();
    }

    public List<Double> getDatas() {
        return datas;
    }
}
