/*
 * Stretches panel1 over the whole given width and height and puts button1 centred on the bottom
 * edge.
 */
package com.elnenia.blackhistoryinventorsquiz.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_invent{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views , int width , int height , float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("panel1").vw.setWidth((int)((width)*(1.0)));
views.get("panel1").vw.setHeight((int)((height)*(1.0)));
// Centres button1: width 480 and a 100-wide button give 240 - 50 = 190.
views.get("button1").vw.setLeft((int)((width)*(0.5)-(views.get("button1").vw.getWidth())/2));
views.get("button1").vw.setTop((int)((height)*(1.0)-views.get("button1").vw.getHeight()));
}
}
