// Stand-in for the SnappingStepper widget's listener (com.bigkoo.snappingstepper, not on a public
// Maven registry): called with the stepper view and its new value.
package com.bigkoo.snappingstepper.listener;

import android.view.View;

public interface SnappingStepperValueChangeListener {
    void onValueChange(View view, int value);
}
