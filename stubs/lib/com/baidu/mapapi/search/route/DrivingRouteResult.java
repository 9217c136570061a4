// Stand-in for the Baidu route search's driving answer: the computed line, or RESULT_NOT_FOUND with none.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;
import java.util.List;

public class DrivingRouteResult extends SearchResult {
    private final List<DrivingRouteLine> lines;

    DrivingRouteResult(DrivingRouteLine line) {
        error = line != null ? ERRORNO.NO_ERROR : ERRORNO.RESULT_NOT_FOUND;
        lines = line != null ? Collections.singletonList(line) : Collections.<DrivingRouteLine>emptyList();
    }

    public List<DrivingRouteLine> getRouteLines() {
        return lines;
    }
}
