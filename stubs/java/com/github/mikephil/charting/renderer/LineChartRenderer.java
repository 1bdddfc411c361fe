package com.github.mikephil.charting.renderer;

public class LineChartRenderer {
}
