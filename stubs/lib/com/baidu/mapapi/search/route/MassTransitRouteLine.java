// Stand-in for the Baidu route search's cross-city transit line: never asked for, only a field type.
package com.baidu.mapapi.search.route;

public class MassTransitRouteLine {
}
