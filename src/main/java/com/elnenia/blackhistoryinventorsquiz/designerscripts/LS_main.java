/*
 * Holds three layout variants: two fixed-size ones that only set lblquestion's text size to 24,
 * and a general one that scales the views in the map at a 0.3 rate.
 */
package com.elnenia.blackhistoryinventorsquiz.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_main{

public static void LS_600x960_1(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views , int width , int height , float scale) {
// The lookup dereferences the map entry directly, so an absent lblquestion key throws
// NullPointerException.
LayoutBuilder.setScaleRate(0.3);
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblquestion").vw)).setTextSize((float)(24));
}
public static void LS_800x1280_1(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views , int width , int height , float scale) {
LayoutBuilder.setScaleRate(0.3);
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblquestion").vw)).setTextSize((float)(24));
}
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views , int width , int height , float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}
}
