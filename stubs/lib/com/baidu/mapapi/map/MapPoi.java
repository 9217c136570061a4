// Stand-in for the Baidu map's point of interest (only a listener parameter: the stand-in map has no POIs to tap).
package com.baidu.mapapi.map;

public class MapPoi {
}
