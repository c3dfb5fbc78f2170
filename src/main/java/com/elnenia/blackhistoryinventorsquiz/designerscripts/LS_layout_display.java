/*
 * Sets the scale rate to 0.3, then applies the library's scaling to the views in the map, with no
 * other placement.
 */
package com.elnenia.blackhistoryinventorsquiz.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_layout_display{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views , int width , int height , float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}
}
