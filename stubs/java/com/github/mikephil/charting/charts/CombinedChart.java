package com.github.mikephil.charting.charts;

public class CombinedChart {
}
