// Stand-in for the Baidu map SDK's MapPoi: the stand-in map has no points of interest to tap.
package com.baidu.mapapi.map;

public class MapPoi {
}
