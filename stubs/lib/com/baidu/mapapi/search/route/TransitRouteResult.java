// Stand-in for the Baidu route search's transit answer: the computed line, or RESULT_NOT_FOUND with none.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;
import java.util.List;

public class TransitRouteResult extends SearchResult {
    private final List<TransitRouteLine> lines;

    TransitRouteResult(TransitRouteLine line) {
        error = line != null ? ERRORNO.NO_ERROR : ERRORNO.RESULT_NOT_FOUND;
        lines = line != null ? Collections.singletonList(line) : Collections.<TransitRouteLine>emptyList();
    }

    public List<TransitRouteLine> getRouteLines() {
        return lines;
    }
}
