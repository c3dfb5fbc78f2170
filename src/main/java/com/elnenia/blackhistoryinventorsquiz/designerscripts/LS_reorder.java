package com.elnenia.blackhistoryinventorsquiz.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_reorder{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views , int width , int height , float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// Placed after scaleAll so it reads cancelbutton's scaled left; the value 10 is in dip.
views.get("titlelabel").vw.setLeft((int)((10.0)*scale));
views.get("titlelabel").vw.setWidth((int)(views.get("cancelbutton").vw.getLeft()-(10.0)*scale));
}
}
