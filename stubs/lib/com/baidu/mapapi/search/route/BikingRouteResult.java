// Stand-in for the Baidu route search's Biking result: never asked for, so it has nothing beyond the error code.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class BikingRouteResult extends SearchResult {
}
