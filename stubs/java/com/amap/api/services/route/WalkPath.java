/*
 * Stand-in for AMap's search SDK (com.amap.api:search, see WalkRouteResult): a walking route's
 * steps.
 */
package com.amap.api.services.route;

import java.util.List;

public class WalkPath {

    private final List<WalkStep> steps;

    WalkPath(List<WalkStep> steps) {
        this.steps = steps;
    }

    public List<WalkStep> getSteps() {
        return steps;
    }
}
