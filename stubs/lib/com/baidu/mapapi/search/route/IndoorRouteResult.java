// Stand-in for the Baidu route search's Indoor result: never asked for, so it has nothing beyond the error code.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class IndoorRouteResult extends SearchResult {
}
