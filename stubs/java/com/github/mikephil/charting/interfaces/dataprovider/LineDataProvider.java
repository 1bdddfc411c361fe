package com.github.mikephil.charting.interfaces.dataprovider;

public interface LineDataProvider {
}
