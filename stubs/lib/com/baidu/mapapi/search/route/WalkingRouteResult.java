// Stand-in for the Baidu route search's walking answer: the computed line, or RESULT_NOT_FOUND with none.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;
import java.util.List;

public class WalkingRouteResult extends SearchResult {
    private final List<WalkingRouteLine> lines;

    WalkingRouteResult(WalkingRouteLine line) {
        error = line != null ? ERRORNO.NO_ERROR : ERRORNO.RESULT_NOT_FOUND;
        lines = line != null ? Collections.singletonList(line) : Collections.<WalkingRouteLine>emptyList();
    }

    public List<WalkingRouteLine> getRouteLines() {
        return lines;
    }
}
