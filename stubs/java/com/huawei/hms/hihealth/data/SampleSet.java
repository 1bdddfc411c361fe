// Stand-in for Huawei HMS Core (Health Kit and Account Kit, served only by Huawei's own repository):
// a health and sign-in service, not rebuilt. This machine has no HMS Core, so every service task
// fails with ApiException(HMS_CORE_UNAVAILABLE) and no authorization result comes back.
package com.huawei.hms.hihealth.data;

import java.util.ArrayList;
import java.util.List;

/** The readings a query returned. */
public class SampleSet {
    private final List<SamplePoint> samplePoints = new ArrayList<>();

    public List<SamplePoint> getSamplePoints() {
        return samplePoints;
    }
}
