/*
 * Plain stand-in for com.github.mikephil.charting.jobs.MoveViewJob (MPAndroidChart, not served
 * here). It moves nothing: getInstance only hands out an empty job.
 */
package com.github.mikephil.charting.jobs;

import android.view.View;

import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class MoveViewJob {

    private MoveViewJob() {
    }

    public static MoveViewJob getInstance(ViewPortHandler viewPortHandler, float xValue, float yValue,
                                          Transformer transformer, View view) {
        return new MoveViewJob();
    }
}
