/*
 * Lays out a control bar, pen and eraser palettes and a drawing panel for two fixed variants: one
 * with the bar along the bottom and one with it down the right side. A general variant only scales
 * the views at a 0.3 rate. Each position is computed from views set earlier in the same method.
 * Moving a line above the one it reads from would use that view's earlier value.
 */
package com.elnenia.blackhistoryinventorsquiz.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_prototype{

/**
 * Bottom-bar variant: controlspanel spans the width and is as tall as pen1button. With height 480
 * and a 60-tall button, the top is 420 and the height is 480 - 420 = 60.
 */
public static void LS_320x480_1(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views , int width , int height , float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("controlspanel").vw.setLeft((int)(0d));
views.get("controlspanel").vw.setWidth((int)((width)*(1.0)-(0d)));
views.get("controlspanel").vw.setTop((int)((height)*(1.0)-views.get("pen1button").vw.getHeight()));
views.get("controlspanel").vw.setHeight((int)((height)*(1.0)-((height)*(1.0)-views.get("pen1button").vw.getHeight())));
// The page buttons chain leftward from the right edge, each using the left of the button placed
// before it. Width 320 and 50-wide buttons give lefts 270, 220, 170, 120 and 70.
views.get("overflowbutton").vw.setLeft((int)((width)*(1.0)-views.get("overflowbutton").vw.getWidth()));
views.get("nextpagebutton").vw.setLeft((int)(views.get("overflowbutton").vw.getLeft()-views.get("nextpagebutton").vw.getWidth()));
views.get("pagebutton").vw.setLeft((int)(views.get("nextpagebutton").vw.getLeft()-views.get("pagebutton").vw.getWidth()));
views.get("previouspagebutton").vw.setLeft((int)(views.get("pagebutton").vw.getLeft()-views.get("previouspagebutton").vw.getWidth()));
views.get("undobutton").vw.setLeft((int)(views.get("previouspagebutton").vw.getLeft()-views.get("undobutton").vw.getWidth()));
// The pen and eraser buttons run rightward from 0, each starting at the previous button's right
// edge.
views.get("pen1button").vw.setLeft((int)(0d));
views.get("pen2button").vw.setLeft(views.get("pen1button").vw.getWidth()+views.get("pen1button").vw.getLeft());
views.get("eraserbutton").vw.setLeft(views.get("pen2button").vw.getWidth()+views.get("pen2button").vw.getLeft());
views.get("penpalette").vw.setLeft((int)(0d));
// Puts penpalette directly above the bar, so controlspanel's top must already be set. A 200-tall
// palette over a top of 420 starts at 220.
views.get("penpalette").vw.setTop((int)(views.get("controlspanel").vw.getTop()-views.get("penpalette").vw.getHeight()));
// Uses penpalette's height, not its top, so pensizepanel is bottom-aligned in coordinates measured
// from 0.
views.get("pensizepanel").vw.setTop(views.get("penpalette").vw.getHeight()-views.get("pensizepanel").vw.getHeight());
views.get("pensizepanel").vw.setLeft((int)(0d));
// The size buttons stack upward from the panel's bottom. A 200-tall panel with 40-tall buttons
// gives tops 160, 120, 80 and 40.
views.get("pensize1button").vw.setTop(views.get("pensizepanel").vw.getHeight()-views.get("pensize1button").vw.getHeight());
views.get("pensize2button").vw.setTop(views.get("pensize1button").vw.getTop()-views.get("pensize2button").vw.getHeight());
views.get("pensize3button").vw.setTop(views.get("pensize2button").vw.getTop()-views.get("pensize3button").vw.getHeight());
views.get("pensize4button").vw.setTop(views.get("pensize3button").vw.getTop()-views.get("pensize4button").vw.getHeight());
views.get("pencolorpanel").vw.setTop(views.get("penpalette").vw.getHeight()-views.get("pencolorpanel").vw.getHeight());
// Leaves a 20-times-scale gap after pensizepanel, and the sum is truncated to int. At scale 1.5, a
// 100-wide panel at 0 gives a left of 130.
views.get("pencolorpanel").vw.setLeft((int)(views.get("pensizepanel").vw.getWidth()+views.get("pensizepanel").vw.getLeft()+(20.0)*scale));
// Two colour columns stack upward from the same bottom line, red to purple and black to magenta.
// Only their tops are set, so each column keeps its existing left.
views.get("redbutton").vw.setTop(views.get("pencolorpanel").vw.getHeight()-views.get("redbutton").vw.getHeight());
views.get("greenbutton").vw.setTop(views.get("redbutton").vw.getTop()-views.get("greenbutton").vw.getHeight());
views.get("bluebutton").vw.setTop(views.get("greenbutton").vw.getTop()-views.get("bluebutton").vw.getHeight());
views.get("purplebutton").vw.setTop(views.get("bluebutton").vw.getTop()-views.get("purplebutton").vw.getHeight());
views.get("blackbutton").vw.setTop(views.get("pencolorpanel").vw.getHeight()-views.get("blackbutton").vw.getHeight());
views.get("yellowbutton").vw.setTop(views.get("blackbutton").vw.getTop()-views.get("yellowbutton").vw.getHeight());
views.get("cyanbutton").vw.setTop(views.get("yellowbutton").vw.getTop()-views.get("cyanbutton").vw.getHeight());
views.get("magentabutton").vw.setTop(views.get("cyanbutton").vw.getTop()-views.get("magentabutton").vw.getHeight());
// Bottom-aligns alphabutton with yellowbutton, then places it 20 times scale to the right of
// yellowbutton; penclosebutton then takes alphabutton's left and magentabutton's top.
views.get("alphabutton").vw.setTop((int)(views.get("yellowbutton").vw.getTop()+views.get("yellowbutton").vw.getHeight()-views.get("alphabutton").vw.getHeight()));
views.get("alphabutton").vw.setLeft((int)(views.get("yellowbutton").vw.getWidth()+views.get("yellowbutton").vw.getLeft()+(20.0)*scale));
views.get("penclosebutton").vw.setLeft(views.get("alphabutton").vw.getLeft());
views.get("penclosebutton").vw.setTop(views.get("magentabutton").vw.getTop());
// The colour panel ends at penclosebutton's right edge, so this must follow the lines above. The
// palette width then adds both panels and the gap, e.g. 100 + 20 + 180 = 300 at scale 1.
views.get("pencolorpanel").vw.setWidth(views.get("penclosebutton").vw.getWidth()+views.get("penclosebutton").vw.getLeft());
views.get("penpalette").vw.setWidth((int)(views.get("pensizepanel").vw.getWidth()+(20.0)*scale+views.get("pencolorpanel").vw.getWidth()));
// The eraser palette sits above the bar at the eraser button's left, and its size buttons stack
// upward like the pen sizes.
views.get("eraserpalette").vw.setLeft(views.get("eraserbutton").vw.getLeft());
views.get("eraserpalette").vw.setTop((int)(views.get("controlspanel").vw.getTop()-views.get("eraserpalette").vw.getHeight()));
views.get("erasersize1button").vw.setTop(views.get("eraserpalette").vw.getHeight()-views.get("erasersize1button").vw.getHeight());
views.get("erasersize2button").vw.setTop(views.get("erasersize1button").vw.getTop()-views.get("erasersize2button").vw.getHeight());
views.get("erasersize3button").vw.setTop(views.get("erasersize2button").vw.getTop()-views.get("erasersize3button").vw.getHeight());
views.get("erasersize4button").vw.setTop(views.get("erasersize3button").vw.getTop()-views.get("erasersize4button").vw.getHeight());
// Each page-name field stretches from 0 to the left edge of its neighbouring button, read as that
// button stands at this point.
views.get("pagenamelabel").vw.setLeft((int)(0d));
views.get("pagenamelabel").vw.setWidth((int)(views.get("pagerenamebutton").vw.getLeft()-(0d)));
views.get("pagenameedit").vw.setLeft((int)(0d));
views.get("pagenameedit").vw.setWidth((int)(views.get("pagenameeditokbutton").vw.getLeft()-(0d)));
// The drawing panel fills the width and stops one pixel above the bar, so a bar top of 420 gives a
// height of 419.
views.get("drawingpanel").vw.setLeft((int)(0d));
views.get("drawingpanel").vw.setWidth((int)((width)*(1.0)-(0d)));
views.get("drawingpanel").vw.setTop((int)(0d));
views.get("drawingpanel").vw.setHeight((int)(views.get("controlspanel").vw.getTop()-(1.0)-(0d)));
// Centring uses integer halves: a 419-tall panel and a 40-tall label give a top of 209 - 20 = 189.
views.get("promptlabel").vw.setLeft((int)(views.get("drawingpanel").vw.getLeft()+views.get("drawingpanel").vw.getWidth()/2-views.get("promptlabel").vw.getWidth()/2));
views.get("promptlabel").vw.setTop((int)(views.get("drawingpanel").vw.getTop()+views.get("drawingpanel").vw.getHeight()/2-views.get("promptlabel").vw.getHeight()/2));
}
/**
 * Side-bar variant: controlspanel is a full-height column at the right edge, as wide as
 * pen1button. Width 480 and a 60-wide button give a left of 420 and a width of 60.
 */
public static void LS_480x320_1(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views , int width , int height , float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("controlspanel").vw.setLeft((int)((width)*(1.0)-views.get("pen1button").vw.getWidth()));
views.get("controlspanel").vw.setWidth((int)((width)*(1.0)-((width)*(1.0)-views.get("pen1button").vw.getWidth())));
views.get("controlspanel").vw.setTop((int)(0d));
views.get("controlspanel").vw.setHeight((int)((height)*(1.0)-(0d)));
// The page buttons chain upward from the bottom edge. The pen and eraser buttons below run
// downward from 0, each starting at the previous button's bottom.
views.get("overflowbutton").vw.setTop((int)((height)*(1.0)-views.get("overflowbutton").vw.getHeight()));
views.get("nextpagebutton").vw.setTop((int)(views.get("overflowbutton").vw.getTop()-views.get("nextpagebutton").vw.getHeight()));
views.get("pagebutton").vw.setTop((int)(views.get("nextpagebutton").vw.getTop()-views.get("pagebutton").vw.getHeight()));
views.get("previouspagebutton").vw.setTop((int)(views.get("pagebutton").vw.getTop()-views.get("previouspagebutton").vw.getHeight()));
views.get("undobutton").vw.setTop((int)(views.get("previouspagebutton").vw.getTop()-views.get("undobutton").vw.getHeight()));
views.get("pen1button").vw.setTop((int)(0d));
views.get("pen2button").vw.setTop(views.get("pen1button").vw.getHeight()+views.get("pen1button").vw.getTop());
views.get("eraserbutton").vw.setTop(views.get("pen2button").vw.getHeight()+views.get("pen2button").vw.getTop());
views.get("pensizepanel").vw.setTop(views.get("penpalette").vw.getHeight()-views.get("pensizepanel").vw.getHeight());
views.get("pensizepanel").vw.setLeft((int)(0d));
views.get("pensize1button").vw.setTop(views.get("pensizepanel").vw.getHeight()-views.get("pensize1button").vw.getHeight());
views.get("pensize2button").vw.setTop(views.get("pensize1button").vw.getTop()-views.get("pensize2button").vw.getHeight());
views.get("pensize3button").vw.setTop(views.get("pensize2button").vw.getTop()-views.get("pensize3button").vw.getHeight());
views.get("pensize4button").vw.setTop(views.get("pensize3button").vw.getTop()-views.get("pensize4button").vw.getHeight());
views.get("pencolorpanel").vw.setTop(views.get("penpalette").vw.getHeight()-views.get("pencolorpanel").vw.getHeight());
views.get("pencolorpanel").vw.setLeft((int)(views.get("pensizepanel").vw.getWidth()+views.get("pensizepanel").vw.getLeft()+(20.0)*scale));
views.get("redbutton").vw.setTop(views.get("pencolorpanel").vw.getHeight()-views.get("redbutton").vw.getHeight());
views.get("greenbutton").vw.setTop(views.get("redbutton").vw.getTop()-views.get("greenbutton").vw.getHeight());
views.get("bluebutton").vw.setTop(views.get("greenbutton").vw.getTop()-views.get("bluebutton").vw.getHeight());
views.get("purplebutton").vw.setTop(views.get("bluebutton").vw.getTop()-views.get("purplebutton").vw.getHeight());
views.get("blackbutton").vw.setTop(views.get("pencolorpanel").vw.getHeight()-views.get("blackbutton").vw.getHeight());
views.get("yellowbutton").vw.setTop(views.get("blackbutton").vw.getTop()-views.get("yellowbutton").vw.getHeight());
views.get("cyanbutton").vw.setTop(views.get("yellowbutton").vw.getTop()-views.get("cyanbutton").vw.getHeight());
views.get("magentabutton").vw.setTop(views.get("cyanbutton").vw.getTop()-views.get("magentabutton").vw.getHeight());
views.get("alphabutton").vw.setTop((int)(views.get("yellowbutton").vw.getTop()+views.get("yellowbutton").vw.getHeight()-views.get("alphabutton").vw.getHeight()));
views.get("alphabutton").vw.setLeft((int)(views.get("yellowbutton").vw.getWidth()+views.get("yellowbutton").vw.getLeft()+(20.0)*scale));
views.get("penclosebutton").vw.setLeft(views.get("alphabutton").vw.getLeft());
views.get("penclosebutton").vw.setTop(views.get("magentabutton").vw.getTop());
views.get("pencolorpanel").vw.setWidth(views.get("penclosebutton").vw.getWidth()+views.get("penclosebutton").vw.getLeft());
// The width is set before the left, because the left subtracts it to put the palette flush against
// the bar. Swapping the two lines would use the old width.
views.get("penpalette").vw.setWidth((int)(views.get("pensizepanel").vw.getWidth()+(20.0)*scale+views.get("pencolorpanel").vw.getWidth()));
views.get("penpalette").vw.setLeft((int)(views.get("controlspanel").vw.getLeft()-views.get("penpalette").vw.getWidth()));
views.get("penpalette").vw.setTop(views.get("controlspanel").vw.getTop());
// The eraser palette also opens to the left of the bar, level with the eraser button.
views.get("eraserpalette").vw.setLeft((int)(views.get("controlspanel").vw.getLeft()-views.get("eraserpalette").vw.getWidth()));
views.get("eraserpalette").vw.setTop(views.get("eraserbutton").vw.getTop());
// Here the size buttons run leftward from the palette's right end. A 200-wide palette with 40-wide
// buttons gives lefts 160, 120, 80 and 40.
views.get("erasersize1button").vw.setLeft((int)(views.get("eraserpalette").vw.getWidth()-views.get("erasersize1button").vw.getWidth()));
views.get("erasersize2button").vw.setLeft((int)(views.get("erasersize1button").vw.getLeft()-views.get("erasersize2button").vw.getWidth()));
views.get("erasersize3button").vw.setLeft((int)(views.get("erasersize2button").vw.getLeft()-views.get("erasersize3button").vw.getWidth()));
views.get("erasersize4button").vw.setLeft((int)(views.get("erasersize3button").vw.getLeft()-views.get("erasersize4button").vw.getWidth()));
views.get("pagenamelabel").vw.setLeft((int)(0d));
views.get("pagenamelabel").vw.setWidth((int)(views.get("pagerenamebutton").vw.getLeft()-(0d)));
views.get("pagenameedit").vw.setLeft((int)(0d));
views.get("pagenameedit").vw.setWidth((int)(views.get("pagenameeditokbutton").vw.getLeft()-(0d)));
// The drawing panel spans from 0 to one pixel short of the bar and shares the bar's top; its
// height expression reduces to controlspanel's height.
views.get("drawingpanel").vw.setLeft((int)(0d));
views.get("drawingpanel").vw.setWidth((int)(views.get("controlspanel").vw.getLeft()-(1.0)-(0d)));
views.get("drawingpanel").vw.setTop(views.get("controlspanel").vw.getTop());
views.get("drawingpanel").vw.setHeight((int)(views.get("controlspanel").vw.getTop()+views.get("controlspanel").vw.getHeight()-(views.get("controlspanel").vw.getTop())));
}
/**
 * The general variant does no per-view placement, only the library's scaling at a 0.3 rate.
 */
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views , int width , int height , float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}
}
