package com.github.mikephil.charting.formatter;

public class PercentFormatter {
}
