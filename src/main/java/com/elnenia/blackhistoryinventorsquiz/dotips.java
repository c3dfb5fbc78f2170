/*
 * Drives a step-by-step overlay of tips on top of an activity. Callers queue tips with one of the
 * three add methods, each of which copies the current style settings into a _tipsettings record,
 * and then call _show. _show takes the head of the queue, paints a dimmed full-screen panel, cuts
 * out and outlines the target area, fills a content panel with title, description and buttons, and
 * places it around the target. Next drops the head and calls _show again; Skip, and Next on the
 * last tip, clear the queue and fade the overlay out. _initialize must run first, since it builds
 * the views and readies the queue.
 */
package com.elnenia.blackhistoryinventorsquiz;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.StringUtils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class dotips extends B4AClass.ImplB4AClass implements BA.SubDelegator{

//################# Propiedades de la clase y variables Globales ##########################

    private static HashMap<String, Method> htSubs;
    /**
     * Creates this instance's BA only on the first call; the static method cache is filled from
     * the first instance and reused by later ones. It then runs _class_globals so the codes,
     * defaults and view wrappers get their starting values: by reflection in shell mode, otherwise
     * as the raised class_globals event.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "com.elnenia.blackhistoryinventorsquiz.dotips");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
  
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", dotips.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
 /**
  * Settings for one queued tip. target holds _target_view, _target_rect or _target_none and
  * decides whether targetView or targetRect is read. The other fields are copied from the current
  * settings when the tip is added.
  */
 public static class _tipsettings{
public boolean IsInitialized;
public int target;
public anywheresoftware.b4a.objects.ConcreteViewWrapper targetView;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper targetRect;
public String title;
public String description;
public int backgroundColor;
public int maskColor;
public int highlightColor;
public int highlightRadius;
public int highlightWidth;
public int highlightPadding;
public int descColor;
public int titleSize;
public int descSize;
public String skipText;
public int nextButtonColor;
public int nextButtonTextColor;
public String nextText;
public String doneText;
public int portraitPosition;
public int portraitAlign;
public int landscapePosition;
public int landscapeAlign;
public int spacer;
/**
 * Gives every field an empty or zero value and fresh wrappers; the add methods then overwrite each
 * field.
 */
public void Initialize() {
IsInitialized = true;
target = 0;
targetView = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
targetRect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
title = "";
description = "";
backgroundColor = 0;
maskColor = 0;
highlightColor = 0;
highlightRadius = 0;
highlightWidth = 0;
highlightPadding = 0;
descColor = 0;
titleSize = 0;
descSize = 0;
skipText = "";
nextButtonColor = 0;
nextButtonTextColor = 0;
nextText = "";
doneText = "";
portraitPosition = 0;
portraitAlign = 0;
landscapePosition = 0;
landscapeAlign = 0;
spacer = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Position codes 0 to 4 and alignment codes 0 to 3, as assigned in _class_globals. _position_auto
 * and _align_auto make _positioncontrols and _aligncontrols choose from the target's location.
 */
public int _position_auto = 0;
public int _position_above = 0;
public int _position_below = 0;
public int _position_left = 0;
public int _position_right = 0;
public int _align_auto = 0;
public int _align_left = 0;
public int _align_center = 0;
public int _align_right = 0;
/**
 * Defaults used by _resetsettings and for the starting internal values. The sizes passed through
 * DipToCurrent become pixels for the screen density in effect when _class_globals runs.
 */
public int _default_background_color = 0;
public int _default_mask_alpha = 0;
public int _default_highlight_color = 0;
public int _default_highlight_radius = 0;
public int _default_highlight_width = 0;
public int _default_highlight_padding = 0;
public int _default_title_size = 0;
public int _default_desc_size = 0;
public int _default_desc_color = 0;
public String _default_skip_text = "";
public String _default_next_text = "";
public int _default_next_button_color = 0;
public int _default_next_button_text_color = 0;
public String _default_done_text = "";
public int _default_portrait_position = 0;
public int _default_portrait_align = 0;
public int _default_landscape_position = 0;
public int _default_landscape_align = 0;
public int _default_spacer = 0;
/**
 * Orientation is worked out in _show from the activity's width and height.
 */
public int _orientation_landscape = 0;
public int _orientation_portrait = 0;
/**
 * Target kinds stored in _tipsettings.target; they start at 1, so the 0 left by
 * _tipsettings.Initialize matches none of them.
 */
public int _target_view = 0;
public int _target_rect = 0;
public int _target_none = 0;
/**
 * Queue of pending tips. Index 0 is the tip on screen, and Next removes it before showing the next
 * one.
 */
public anywheresoftware.b4a.objects.collections.List _tiplist = null;
public int _currentorientation = 0;
/**
 * Current settings, read by the getters and copied into each tip when it is added, so changing a
 * setting later does not alter tips already queued.
 */
public int _internalbackgroundcolor = 0;
public int _internalmaskcolor = 0;
/**
 * True while the mask colour tracks the background colour; _setmaskcolor turns it off, after which
 * _setbackgroundcolor leaves the mask alone.
 */
public boolean _maskfollowsbackground = false;
public int _internalhighlightcolor = 0;
public int _internalhighlightradius = 0;
public int _internalhighlightwidth = 0;
public int _internalhighlightpadding = 0;
public int _internaldescriptioncolor = 0;
public String _internalskiptext = "";
public String _internalnexttext = "";
public int _internalnextbuttoncolor = 0;
public int _internalnextbuttontextcolor = 0;
public String _internaldonetext = "";
public int _internaltitlesize = 0;
public int _internaldescsize = 0;
public int _internalportraitposition = 0;
public int _internalportraitalign = 0;
public int _internallandscapeposition = 0;
public int _internallandscapealign = 0;
public int _internalspacer = 0;
/**
 * Tip currently shown, taken from the head of _tiplist in _show; the layout and drawing methods
 * read only this record.
 */
public dotips._tipsettings _tip = null;
/**
 * _tipspanel covers the whole activity and carries the dimmed background; _tipscontentpanel sits
 * inside it and holds the title, description and both buttons.
 */
public anywheresoftware.b4a.objects.PanelWrapper _tipspanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _tipscontentpanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _tipstitlelabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _tipsdesclabel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _tipsnextbutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _tipsskipbutton = null;
public anywheresoftware.b4a.objects.ActivityWrapper _tipactivity = null;
public com.elnenia.blackhistoryinventorsquiz.main _main = null;
public com.elnenia.blackhistoryinventorsquiz.inventors _inventors = null;
public com.elnenia.blackhistoryinventorsquiz.description _description = null;
public com.elnenia.blackhistoryinventorsquiz.game _game = null;
public com.elnenia.blackhistoryinventorsquiz.inventdraw _inventdraw = null;
public com.elnenia.blackhistoryinventorsquiz.prototype _prototype = null;
public com.elnenia.blackhistoryinventorsquiz.common _common = null;
public com.elnenia.blackhistoryinventorsquiz.bhigamecrush _bhigamecrush = null;
public com.elnenia.blackhistoryinventorsquiz.reorder _reorder = null;
public com.elnenia.blackhistoryinventorsquiz.invent _invent = null;
/**
 * Builds the view tree once: a hidden full-screen panel on the activity, a transparent content
 * panel inside it, then the title, description, Skip and Next views stacked with _default_spacer
 * gaps. The sizes here are only starting values, since _layoutcontentcontrols and
 * _positioncontrols resize everything per tip. The event names given to Initialize match the
 * _click handlers further down. _tipactivity must be set first, because its width and height size
 * the outer panel.
 */
public String  _addcontrols() throws Exception{
_tipspanel.Initialize(ba,"tipsPanel");
_tipactivity.AddView((android.view.View)(_tipspanel.getObject()),(int) (0),(int) (0),_tipactivity.getWidth(),_tipactivity.getHeight());
// Stays hidden until _show fades it in.
_tipspanel.setVisible(__c.False);
_tipscontentpanel.Initialize(ba,"tipsContentPanel");
_tipspanel.AddView((android.view.View)(_tipscontentpanel.getObject()),(int) (0),(int) (0),_tipspanel.getWidth(),__c.DipToCurrent((int) (300)));
_tipscontentpanel.setColor(__c.Colors.Transparent);
_tipstitlelabel.Initialize(ba,"tipsTitleLabel");
_tipscontentpanel.AddView((android.view.View)(_tipstitlelabel.getObject()),_default_spacer,_default_spacer,(int) (_tipscontentpanel.getWidth()-_default_spacer*2),__c.DipToCurrent((int) (50)));
_tipstitlelabel.setTypeface(__c.Typeface.DEFAULT_BOLD);
_tipsdesclabel.Initialize(ba,"tipsDescLabel");
_tipscontentpanel.AddView((android.view.View)(_tipsdesclabel.getObject()),_default_spacer,(int) (_tipstitlelabel.getTop()+_tipstitlelabel.getHeight()),_tipstitlelabel.getWidth(),__c.DipToCurrent((int) (80)));
_tipsdesclabel.setTypeface(__c.Typeface.DEFAULT);
_tipsskipbutton.Initialize(ba,"tipsSkipButton");
// Skip sits one spacer below the description; Next sits to its right on the same row.
_tipscontentpanel.AddView((android.view.View)(_tipsskipbutton.getObject()),_default_spacer,(int) (_tipsdesclabel.getTop()+_tipsdesclabel.getHeight()+_default_spacer),__c.DipToCurrent((int) (120)),__c.DipToCurrent((int) (50)));
_tipsnextbutton.Initialize(ba,"tipsNextButton");
_tipscontentpanel.AddView((android.view.View)(_tipsnextbutton.getObject()),(int) (_tipsskipbutton.getLeft()+_tipsskipbutton.getWidth()+_default_spacer),_tipsskipbutton.getTop(),__c.DipToCurrent((int) (120)),__c.DipToCurrent((int) (50)));
// Shrinks the content panel to end one spacer below the button row, replacing the 300 dip
// placeholder.
_tipscontentpanel.setHeight((int) (_tipsskipbutton.getTop()+_tipsskipbutton.getHeight()+_default_spacer));
return "";
}
/**
 * Queues a tip tied to no view or area. _show later gives it a thin strip one sixth of the way
 * down the screen as its target, so it is placed without any highlight being drawn.
 */
public String  _addgeneraltip(String _tippropertytitle,String _tippropertydescription) throws Exception{
dotips._tipsettings _t1 = null;
_t1 = new dotips._tipsettings();
_t1.Initialize();
_t1.target = _target_none;
_t1.targetView.setObject((android.view.View)(__c.Null));
_t1.targetRect.setObject((android.graphics.Rect)(__c.Null));
_t1.title = _tippropertytitle;
_t1.titleSize = _gettitlesize();
_t1.description = _tippropertydescription;
_t1.descSize = _getdescriptionsize();
_t1.backgroundColor = _getbackgroundcolor();
_t1.maskColor = _getmaskcolor();
_t1.highlightColor = _gethighlightcolor();
_t1.highlightRadius = _gethighlightradius();
_t1.highlightWidth = _gethighlightwidth();
_t1.highlightPadding = _gethighlightpadding();
_t1.descColor = _getdescriptioncolor();
_t1.skipText = _getskiptext();
_t1.nextText = _getnexttext();
_t1.doneText = _getdonetext();
_t1.nextButtonColor = _getnextbuttoncolor();
_t1.nextButtonTextColor = _getnextbuttontextcolor();
_t1.portraitPosition = _getportraitposition();
_t1.portraitAlign = _getportraitalign();
_t1.landscapePosition = _getlandscapeposition();
_t1.landscapeAlign = _getlandscapealign();
_t1.spacer = _getspacer();
// Appends at the end, so tips are shown in the order they were added.
_tiplist.Add((Object)(_t1));
return "";
}
/**
 * Queues a tip for a fixed area in the overlay panel's coordinates. The tip keeps the caller's
 * wrapper itself, so changes the caller makes to that wrapper before the tip is shown are seen.
 */
public String  _addtipforarea(anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _targetrect,String _tippropertytitle,String _tippropertydescription) throws Exception{
dotips._tipsettings _t1 = null;
_t1 = new dotips._tipsettings();
_t1.Initialize();
_t1.target = _target_rect;
_t1.targetView.setObject((android.view.View)(__c.Null));
_t1.targetRect = _targetrect;
_t1.title = _tippropertytitle;
_t1.titleSize = _gettitlesize();
_t1.description = _tippropertydescription;
_t1.descSize = _getdescriptionsize();
_t1.backgroundColor = _getbackgroundcolor();
_t1.maskColor = _getmaskcolor();
_t1.highlightColor = _gethighlightcolor();
_t1.highlightRadius = _gethighlightradius();
_t1.highlightWidth = _gethighlightwidth();
_t1.highlightPadding = _gethighlightpadding();
_t1.descColor = _getdescriptioncolor();
_t1.skipText = _getskiptext();
_t1.nextText = _getnexttext();
_t1.doneText = _getdonetext();
_t1.nextButtonColor = _getnextbuttoncolor();
_t1.nextButtonTextColor = _getnextbuttontextcolor();
_t1.portraitPosition = _getportraitposition();
_t1.portraitAlign = _getportraitalign();
_t1.landscapePosition = _getlandscapeposition();
_t1.landscapeAlign = _getlandscapealign();
_t1.spacer = _getspacer();
_tiplist.Add((Object)(_t1));
return "";
}
/**
 * Queues a tip for a view. Its area is not stored here; _show works it out from the view's
 * position and size at that time, and drops the tip if the view is hidden then.
 */
public String  _addtipforview(anywheresoftware.b4a.objects.ConcreteViewWrapper _target,String _tippropertytitle,String _tippropertydescription) throws Exception{
dotips._tipsettings _t1 = null;
_t1 = new dotips._tipsettings();
_t1.Initialize();
_t1.target = _target_view;
_t1.targetView = _target;
_t1.targetRect.setObject((android.graphics.Rect)(__c.Null));
_t1.title = _tippropertytitle;
_t1.titleSize = _gettitlesize();
_t1.description = _tippropertydescription;
_t1.descSize = _getdescriptionsize();
_t1.backgroundColor = _getbackgroundcolor();
_t1.maskColor = _getmaskcolor();
_t1.highlightColor = _gethighlightcolor();
_t1.highlightRadius = _gethighlightradius();
_t1.highlightWidth = _gethighlightwidth();
_t1.highlightPadding = _gethighlightpadding();
_t1.descColor = _getdescriptioncolor();
_t1.skipText = _getskiptext();
_t1.nextText = _getnexttext();
_t1.doneText = _getdonetext();
_t1.nextButtonColor = _getnextbuttoncolor();
_t1.nextButtonTextColor = _getnextbuttontextcolor();
_t1.portraitPosition = _getportraitposition();
_t1.portraitAlign = _getportraitalign();
_t1.landscapePosition = _getlandscapeposition();
_t1.landscapeAlign = _getlandscapealign();
_t1.spacer = _getspacer();
_tiplist.Add((Object)(_t1));
return "";
}
/**
 * Sets text gravity and the horizontal placement of the two buttons for left, centre or right
 * alignment. It reads Skip's visibility, so _setuptextandbuttons must run first. It also reads the
 * content panel's width, so _positioncontrols must run first as well.
 */
public String  _aligncontrols() throws Exception{
int _align = 0;
if (_currentorientation==_orientation_portrait) { 
_align = _tip.portraitAlign;
 }else {
_align = _tip.landscapeAlign;
 };
 // automatic alignment puts the text on the side away from the target
if (_align==_align_auto) { 
if (_tip.target==_target_none) { 
_align = _align_center;
 }else if(_tip.targetRect.getCenterX()<_tipspanel.getWidth()/(double)2) { 
_align = _align_right;
 }else {
_align = _align_left;
 };
 };
// switchObjectToInt gives the index of the matching value, so case 0 is left, 1 centre and 2
// right. Any other value matches no case and leaves the controls as they were.
switch (BA.switchObjectToInt(_align,_align_left,_align_center,_align_right)) {
case 0: {
_tipstitlelabel.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
_tipsdesclabel.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
// Left: Skip lines up with the title and Next follows it, or takes Skip's place when Skip is
// hidden on the last tip.
_tipsskipbutton.setLeft(_tipstitlelabel.getLeft());
if (_tipsskipbutton.getVisible()) { 
_tipsnextbutton.setLeft((int) (_tipsskipbutton.getLeft()+_tipsskipbutton.getWidth()+_tip.spacer));
 }else {
_tipsnextbutton.setLeft(_tipstitlelabel.getLeft());
 };
 break; }
case 1: {
_tipstitlelabel.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
_tipsdesclabel.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
if (_tipsskipbutton.getVisible()) { 
// Centre: with both buttons, the pair sits either side of the middle, each one spacer away from
// it; when alone, Next is centred. Example: a 1000 px panel, 300 px buttons and a 10 px spacer put
// Skip at 190 and Next at 510.
_tipsskipbutton.setLeft((int) ((_tipscontentpanel.getWidth()/(double)2)-(_tipsskipbutton.getWidth()+_tip.spacer)));
_tipsnextbutton.setLeft((int) ((_tipscontentpanel.getWidth()/(double)2)+_tip.spacer));
 }else {
_tipsnextbutton.setLeft((int) ((_tipscontentpanel.getWidth()/(double)2)-(_tipsnextbutton.getWidth()/(double)2)));
 };
 break; }
case 2: {
_tipstitlelabel.setGravity(__c.Bit.Or(__c.Gravity.RIGHT,__c.Gravity.CENTER_VERTICAL));
_tipsdesclabel.setGravity(__c.Bit.Or(__c.Gravity.RIGHT,__c.Gravity.CENTER_VERTICAL));
// Right: Next is placed one spacer from the right edge and Skip one spacer to its left; Skip is
// moved whether or not it is visible.
_tipsnextbutton.setLeft((int) (_tipscontentpanel.getWidth()-_tip.spacer-_tipsnextbutton.getWidth()));
_tipsskipbutton.setLeft((int) (_tipsnextbutton.getLeft()-_tip.spacer-_tipsskipbutton.getWidth()));
 break; }
}
;
return "";
}
/**
 * Sets the code values, defaults and starting settings, and creates fresh wrappers for the queue
 * and views. It runs from innerInitialize, so the views created here stay uninitialized until
 * _addcontrols sets them up.
 */
public String  _class_globals() throws Exception{
_position_auto = (int) (0);
_position_above = (int) (1);
_position_below = (int) (2);
_position_left = (int) (3);
_position_right = (int) (4);
_align_auto = (int) (0);
_align_left = (int) (1);
_align_center = (int) (2);
_align_right = (int) (3);
// Black at alpha 170 of 255 for the dimmed overlay.
_default_background_color = __c.Colors.ARGB((int) (170),(int) (0),(int) (0),(int) (0));
_default_mask_alpha = (int) (100);
_default_highlight_color = __c.Colors.Green;
_default_highlight_radius = __c.DipToCurrent((int) (40));
_default_highlight_width = __c.DipToCurrent((int) (10));
_default_highlight_padding = __c.DipToCurrent((int) (20));
_default_title_size = (int) (30);
_default_desc_size = (int) (20);
_default_desc_color = __c.Colors.White;
_default_skip_text = "Skip All";
_default_next_text = "Next";
_default_next_button_color = __c.Colors.Gray;
_default_next_button_text_color = __c.Colors.White;
_default_done_text = "Done";
_default_portrait_position = _position_auto;
_default_portrait_align = _align_auto;
_default_landscape_position = _position_auto;
_default_landscape_align = _align_auto;
_default_spacer = __c.DipToCurrent((int) (10));
_orientation_landscape = (int) (0);
_orientation_portrait = (int) (1);
_target_view = (int) (1);
_target_rect = (int) (2);
_target_none = (int) (3);
// Created here but usable only after _initialize calls its Initialize.
_tiplist = new anywheresoftware.b4a.objects.collections.List();
_currentorientation = 0;
_internalbackgroundcolor = _default_background_color;
// The mask starts as the background colour at _default_mask_alpha. Example: ARGB(170,0,0,0) with
// alpha 100 becomes ARGB(100,0,0,0).
_internalmaskcolor = _combinecolorandalpha(_internalbackgroundcolor,_default_mask_alpha);
_maskfollowsbackground = __c.True;
_internalhighlightcolor = _default_highlight_color;
_internalhighlightradius = _default_highlight_radius;
_internalhighlightwidth = _default_highlight_width;
_internalhighlightpadding = _default_highlight_padding;
_internaldescriptioncolor = _default_desc_color;
_internalskiptext = _default_skip_text;
_internalnexttext = _default_next_text;
_internalnextbuttoncolor = _default_next_button_color;
_internalnextbuttontextcolor = _default_next_button_text_color;
_internaldonetext = _default_done_text;
_internaltitlesize = _default_title_size;
_internaldescsize = _default_desc_size;
_internalportraitposition = _default_portrait_position;
_internalportraitalign = _default_portrait_align;
_internallandscapeposition = _default_landscape_position;
_internallandscapealign = _default_landscape_align;
_internalspacer = _default_spacer;
_tip = new dotips._tipsettings();
_tipspanel = new anywheresoftware.b4a.objects.PanelWrapper();
_tipscontentpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_tipstitlelabel = new anywheresoftware.b4a.objects.LabelWrapper();
_tipsdesclabel = new anywheresoftware.b4a.objects.LabelWrapper();
_tipsnextbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_tipsskipbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_tipactivity = new anywheresoftware.b4a.objects.ActivityWrapper();
return "";
}
/**
 * Keeps the red, green and blue of a colour and puts _alpha in place of its own alpha byte.
 */
public int  _combinecolorandalpha(int _color,int _alpha) throws Exception{
int[] _argb = null;
_argb = _getargb(_color);
return __c.Colors.ARGB(_alpha,_argb[(int) (1)],_argb[(int) (2)],_argb[(int) (3)]);
}
/**
 * Draws a rounded rectangle in two passes, using the same radius on both corner axes: first a
 * filled shape, then an outline _strokewidth wide. It works through reflection on the platform
 * RectF and Paint, and reaches the platform Canvas through the wrapper's canvas field.
 */
public String  _drawroundrect(anywheresoftware.b4a.objects.drawable.CanvasWrapper _c1,anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect,float _radius,int _strokecolor,int _fillcolor,float _strokewidth) throws Exception{
float _rleft = 0f;
float _rtop = 0f;
float _rright = 0f;
float _rbottom = 0f;
anywheresoftware.b4j.object.JavaObject _rinstance = null;
anywheresoftware.b4j.object.JavaObject _paintstyle = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _fillpaint = null;
anywheresoftware.b4j.object.JavaObject _pormode = null;
anywheresoftware.b4j.object.JavaObject _canvasinstance = null;
anywheresoftware.b4j.object.JavaObject _strokepaint = null;
_rleft = (float) (_rect.getLeft());
_rtop = (float) (_rect.getTop());
_rright = (float) (_rect.getRight());
_rbottom = (float) (_rect.getBottom());
_rinstance = new anywheresoftware.b4j.object.JavaObject();
_rinstance.InitializeNewInstance("android.graphics.RectF",new Object[]{(Object)(_rleft),(Object)(_rtop),(Object)(_rright),(Object)(_rbottom)});
_paintstyle = new anywheresoftware.b4j.object.JavaObject();
_paintstyle.InitializeStatic("android.graphics.Paint.Style");
 // fill pass; a transparent fill clears the area underneath
_jo = new anywheresoftware.b4j.object.JavaObject();
_fillpaint = new anywheresoftware.b4j.object.JavaObject();
_fillpaint.InitializeNewInstance("android.graphics.Paint",(Object[])(__c.Null));
_fillpaint.RunMethod("setStrokeWidth",new Object[]{(Object)(1f)});
_fillpaint.RunMethod("setColor",new Object[]{(Object)(_fillcolor)});
_fillpaint.RunMethod("setStyle",new Object[]{_paintstyle.GetField("FILL_AND_STROKE")});
_fillpaint.RunMethod("setAntiAlias",new Object[]{(Object)(__c.True)});
// In the normal drawing mode a fully transparent colour leaves the pixels unchanged, so CLEAR is
// needed for a transparent fill to have any effect.
if (_fillcolor==__c.Colors.Transparent) { 
_pormode = new anywheresoftware.b4j.object.JavaObject();
_pormode.InitializeNewInstance("android.graphics.PorterDuffXfermode",new Object[]{(Object)("CLEAR")});
_fillpaint.RunMethod("setXfermode",new Object[]{_pormode.getObject()});
 };
_jo.setObject((Object)(_c1));
_jo.setObject(_jo.GetField("canvas"));
_jo.RunMethod("drawRoundRect",new Object[]{_rinstance.getObject(),(Object)(_radius),(Object)(_radius),_fillpaint.getObject()});
 // outline pass
_canvasinstance = new anywheresoftware.b4j.object.JavaObject();
_strokepaint = new anywheresoftware.b4j.object.JavaObject();
_strokepaint.InitializeNewInstance("android.graphics.Paint",(Object[])(__c.Null));
_strokepaint.RunMethod("setStrokeWidth",new Object[]{(Object)(_strokewidth)});
_strokepaint.RunMethod("setColor",new Object[]{(Object)(_strokecolor)});
_strokepaint.RunMethod("setStyle",new Object[]{_paintstyle.GetField("STROKE")});
_strokepaint.RunMethod("setAntiAlias",new Object[]{(Object)(__c.True)});
// Same rule for the outline: a transparent stroke colour erases a ring instead of drawing nothing.
if (_strokecolor==__c.Colors.Transparent) { 
_pormode = new anywheresoftware.b4j.object.JavaObject();
_pormode.InitializeNewInstance("android.graphics.PorterDuffXfermode",new Object[]{(Object)("CLEAR")});
_strokepaint.RunMethod("setXfermode",new Object[]{_pormode.getObject()});
 };
_canvasinstance.setObject((Object)(_c1));
_canvasinstance.setObject(_canvasinstance.GetField("canvas"));
_canvasinstance.RunMethod("drawRoundRect",new Object[]{_rinstance.getObject(),(Object)(_radius),(Object)(_radius),_strokepaint.getObject()});
return "";
}
/**
 * Returns {left, top} of a view relative to the activity. Example: a button at (10, 20) inside a
 * panel placed at (0, 300) on the activity gives (10, 320). The recursion ends only when a parent
 * is the activity's view, so the view must sit inside that activity.
 */
public int[]  _getabsoluteposition(anywheresoftware.b4a.objects.ConcreteViewWrapper _jv,anywheresoftware.b4a.objects.ActivityWrapper _act) throws Exception{
int[] _x = null;
int[] _y = null;
 // adds up the offsets of the parent chain until the activity is reached
_x = new int[(int) (2)];
if (_getparent(_jv).equals((android.view.View)(_act.getObject()))) { 
_x[(int) (0)] = _jv.getLeft();
_x[(int) (1)] = _jv.getTop();
 }else {
_y = _getabsoluteposition(_getparent(_jv),_act);
_x[(int) (0)] = (int) (_jv.getLeft()+_y[(int) (0)]);
_x[(int) (1)] = (int) (_jv.getTop()+_y[(int) (1)]);
 };
return _x;
}
/**
 * Splits a packed colour into {alpha, red, green, blue}, each from 0 to 255. The unsigned shift
 * keeps alpha positive: 0xFF00FF00 gives {255, 0, 255, 0}, whereas a signed shift would give alpha
 * -1.
 */
public int[]  _getargb(int _color) throws Exception{
int[] _argb = null;
_argb = new int[(int) (4)];
_argb[(int) (0)] = __c.Bit.UnsignedShiftRight(__c.Bit.And(_color,(int) (0xff000000)),(int) (24));
_argb[(int) (1)] = __c.Bit.UnsignedShiftRight(__c.Bit.And(_color,(int) (0xff0000)),(int) (16));
_argb[(int) (2)] = __c.Bit.UnsignedShiftRight(__c.Bit.And(_color,(int) (0xff00)),(int) (8));
_argb[(int) (3)] = __c.Bit.And(_color,(int) (0xff));
return _argb;
}
/**
 * The getters return the current settings that the add methods copy into each new tip.
 */
public int  _getbackgroundcolor() throws Exception{
return _internalbackgroundcolor;
}
public int  _getdescriptioncolor() throws Exception{
return _internaldescriptioncolor;
}
public int  _getdescriptionsize() throws Exception{
return _internaldescsize;
}
public String  _getdonetext() throws Exception{
return _internaldonetext;
}
public int  _gethighlightcolor() throws Exception{
return _internalhighlightcolor;
}
public int  _gethighlightpadding() throws Exception{
return _internalhighlightpadding;
}
public int  _gethighlightradius() throws Exception{
return _internalhighlightradius;
}
public int  _gethighlightwidth() throws Exception{
return _internalhighlightwidth;
}
public int  _getlandscapealign() throws Exception{
return _internallandscapealign;
}
public int  _getlandscapeposition() throws Exception{
return _internallandscapeposition;
}
public int  _getmaskcolor() throws Exception{
return _internalmaskcolor;
}
public int  _getnextbuttoncolor() throws Exception{
return _internalnextbuttoncolor;
}
public int  _getnextbuttontextcolor() throws Exception{
return _internalnextbuttontextcolor;
}
public String  _getnexttext() throws Exception{
return _internalnexttext;
}
/**
 * Wraps the view's getParent result, fetched by reflection; it is used only while walking up from
 * a view to the activity.
 */
public anywheresoftware.b4a.objects.ConcreteViewWrapper  _getparent(anywheresoftware.b4a.objects.ConcreteViewWrapper _vw) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _result = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((Object)(_vw.getObject()));
_result = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_result = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_result, (android.view.View)(_jo.RunMethod("getParent",(Object[])(__c.Null)))));
return _result;
}
public int  _getportraitalign() throws Exception{
return _internalportraitalign;
}
public int  _getportraitposition() throws Exception{
return _internalportraitposition;
}
public String  _getskiptext() throws Exception{
return _internalskiptext;
}
public int  _getspacer() throws Exception{
return _internalspacer;
}
public int  _gettitlesize() throws Exception{
return _internaltitlesize;
}
/**
 * True while the overlay panel is marked visible.
 */
public boolean  _getvisible() throws Exception{
return _tipspanel.getVisible();
}
/**
 * Empties the queue and fades the overlay out over 500 ms; a later _show finds nothing until new
 * tips are added.
 */
public String  _hide() throws Exception{
_tiplist.Clear();
_tipspanel.SetVisibleAnimated((int) (500),__c.False);
return "";
}
/**
 * Outlines the current target area grown by highlightPadding on every side, with a transparent
 * fill. Example: target (100, 200, 300, 260) with padding 20 becomes (80, 180, 320, 280).
 */
public String  _highlightrect() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c1 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
_c1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_c1.Initialize((android.view.View)(_tipspanel.getObject()));
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r.Initialize((int) (_tip.targetRect.getLeft()-_tip.highlightPadding),(int) (_tip.targetRect.getTop()-_tip.highlightPadding),(int) (_tip.targetRect.getRight()+_tip.highlightPadding),(int) (_tip.targetRect.getBottom()+_tip.highlightPadding));
_drawroundrect(_c1,_r,(float) (_tip.highlightRadius),_tip.highlightColor,__c.Colors.Transparent,(float) (_tip.highlightWidth));
return "";
}
/**
 * Must be called before any other method. It runs _class_globals, keeps the activity, builds the
 * views and readies the queue. _addcontrols needs _tipactivity, so those two steps cannot swap.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _act) throws Exception{
innerInitialize(_ba);
_tipactivity = _act;
_addcontrols();
_tiplist.Initialize();
return "";
}
/**
 * Sizes the content for the current width. Title and description take the panel width less one
 * spacer each side, their heights are measured from their text, and each row is stacked below the
 * one before. Example with a 10 px spacer, an 80 px title, a 120 px description and 50 px buttons:
 * description top 100, buttons top 240, panel height 300. The text must be set and the content
 * width fixed first.
 */
public String  _layoutcontentcontrols() throws Exception{
StringUtils _stu = null;
_tipstitlelabel.setWidth((int) (_tipscontentpanel.getWidth()-_tip.spacer*2));
_stu = new anywheresoftware.b4a.objects.StringUtils();
_tipstitlelabel.setHeight(_stu.MeasureMultilineTextHeight((android.widget.TextView)(_tipstitlelabel.getObject()),BA.ObjectToCharSequence(_tipstitlelabel.getText())));
_tipsdesclabel.setTop((int) (_tipstitlelabel.getTop()+_tipstitlelabel.getHeight()+_tip.spacer));
_tipsdesclabel.setWidth(_tipstitlelabel.getWidth());
_tipsdesclabel.setHeight(_stu.MeasureMultilineTextHeight((android.widget.TextView)(_tipsdesclabel.getObject()),BA.ObjectToCharSequence(_tipsdesclabel.getText())));
// The buttons get two spacers of gap from the description; the other rows get one.
_tipsskipbutton.setTop((int) (_tipsdesclabel.getTop()+_tipsdesclabel.getHeight()+_tip.spacer*2));
_tipsnextbutton.setTop(_tipsskipbutton.getTop());
_tipscontentpanel.setHeight((int) (_tipsskipbutton.getTop()+_tipsskipbutton.getHeight()+_tip.spacer));
return "";
}
/**
 * Places the content panel for the current tip, using the position for the current orientation. It
 * resizes the panel and its content first, because the height depends on the width. Above and
 * below use the full panel width; left and right share the width with the target.
 */
public String  _positioncontrols() throws Exception{
int _position = 0;
int _l = 0;
if (_currentorientation==_orientation_portrait) { 
_position = _tip.portraitPosition;
 }else {
_position = _tip.landscapePosition;
 };
 // automatic position uses the larger free space above or below the target
if (_position==_position_auto) { 
// Example with padding 20 and spacer 10 on an 1800 px panel: a target from 1200 to 1300 leaves
// 1170 px free above and 470 below, so the tip goes above.
_position = (int) ((_tip.targetRect.getTop()-_tip.highlightPadding-_tip.spacer>_tipspanel.getHeight()-(_tip.targetRect.getBottom()+_tip.highlightPadding+_tip.spacer))?_position_above:_position_below);
 };
// Case indexes follow the argument order: 0 above, 1 below, 2 left, 3 right.
switch (BA.switchObjectToInt(_position,_position_above,_position_below,_position_left,_position_right)) {
case 0: {
_tipscontentpanel.setLeft((int) (0));
_tipscontentpanel.setWidth(_tipspanel.getWidth());
_layoutcontentcontrols();
// The bottom edge sits one spacer above the padded target, but the panel never starts above the
// top of the screen. Example: target top 800, padding 20, spacer 10 and height 300 give top 470.
_tipscontentpanel.setTop((int) (__c.Max(0,_tip.targetRect.getTop()-_tip.highlightPadding-_tip.spacer-_tipscontentpanel.getHeight())));
 break; }
case 1: {
_tipscontentpanel.setLeft((int) (0));
_tipscontentpanel.setWidth(_tipspanel.getWidth());
_layoutcontentcontrols();
// _l is where the panel's bottom would fall if placed one spacer below the padded target; past the
// screen's bottom, the panel is pinned to the bottom edge instead.
_l = (int) (_tip.targetRect.getBottom()+_tip.highlightPadding+_tip.spacer+_tipscontentpanel.getHeight());
if (_l>_tipspanel.getHeight()) { 
_tipscontentpanel.setTop((int) (_tipspanel.getHeight()-_tipscontentpanel.getHeight()));
 }else {
_tipscontentpanel.setTop((int) (_l-_tipscontentpanel.getHeight()));
 };
 break; }
case 2: {
_tipscontentpanel.setLeft((int) (0));
// The width is the space left of the padded target, but at least half the screen.
_tipscontentpanel.setWidth((int) (__c.Max(_tipspanel.getWidth()/(double)2,_tip.targetRect.getLeft()-_tip.highlightPadding-_tip.spacer)));
_layoutcontentcontrols();
// The top lines up with the padded target, then moves up if the panel would run past the bottom.
_tipscontentpanel.setTop((int) (__c.Max(0,_tip.targetRect.getTop()-_tip.highlightPadding)));
if (_tipscontentpanel.getTop()+_tipscontentpanel.getHeight()>_tipspanel.getHeight()) { 
_tipscontentpanel.setTop((int) (_tipspanel.getHeight()-_tipscontentpanel.getHeight()));
 };
 break; }
case 3: {
// Starts one spacer right of the padded target, but no further right than the middle of the
// screen, and takes the rest of the width.
_tipscontentpanel.setLeft((int) (__c.Min(_tipspanel.getWidth()/(double)2,_tip.targetRect.getRight()+_tip.highlightPadding+_tip.spacer)));
_tipscontentpanel.setWidth((int) (_tipspanel.getWidth()-_tipscontentpanel.getLeft()));
_layoutcontentcontrols();
_tipscontentpanel.setTop((int) (__c.Max(0,_tip.targetRect.getTop()-_tip.highlightPadding)));
if (_tipscontentpanel.getTop()+_tipscontentpanel.getHeight()>_tipspanel.getHeight()) { 
_tipscontentpanel.setTop((int) (_tipspanel.getHeight()-_tipscontentpanel.getHeight()));
 };
 break; }
default: {
// An unknown code shows a message box and leaves the panel where it was.
__c.Msgbox(BA.ObjectToCharSequence("tip position is invalid: "+BA.NumberToString(_position)),BA.ObjectToCharSequence("Oops"),ba);
 break; }
}
;
return "";
}
/**
 * Paints the overlay panel first with transparent and then with the tip's background colour, so
 * each tip starts from a plain dimmed layer before its highlight is drawn.
 */
public String  _resetbackground() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cw = null;
_cw = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cw.Initialize((android.view.View)(_tipspanel.getObject()));
_cw.DrawColor(__c.Colors.Transparent);
_cw.DrawColor(_tip.backgroundColor);
return "";
}
/**
 * Restores every setting to its default; tips already queued keep their values. _setmaskcolor
 * switches mask tracking off, so the flag is set back to true after it.
 */
public String  _resetsettings() throws Exception{
_setbackgroundcolor(_default_background_color);
_setmaskcolor(_combinecolorandalpha(_getbackgroundcolor(),_default_mask_alpha));
_maskfollowsbackground = __c.True;
_sethighlightcolor(_default_highlight_color);
_sethighlightradius(_default_highlight_radius);
_sethighlightwidth(_default_highlight_width);
_sethighlightpadding(_default_highlight_padding);
_setdescriptioncolor(_default_desc_color);
_settitlesize(_default_title_size);
_setdescriptionsize(_default_desc_size);
_setskiptext(_default_skip_text);
_setnexttext(_default_next_text);
_setdonetext(_default_done_text);
_setnextbuttoncolor(_default_next_button_color);
_setnextbuttontextcolor(_default_next_button_text_color);
_setportraitposition(_default_portrait_position);
_setportraitalign(_default_portrait_align);
_setlandscapeposition(_default_landscape_position);
_setlandscapealign(_default_landscape_align);
_setspacer(_default_spacer);
return "";
}
/**
 * When the mask follows the background, it is rebuilt from the new colour at _default_mask_alpha.
 */
public String  _setbackgroundcolor(int _bc) throws Exception{
_internalbackgroundcolor = _bc;
if (_maskfollowsbackground) { 
_internalmaskcolor = _combinecolorandalpha(_internalbackgroundcolor,_default_mask_alpha);
 };
return "";
}
public String  _setdescriptioncolor(int _color) throws Exception{
_internaldescriptioncolor = _color;
return "";
}
public String  _setdescriptionsize(int _size) throws Exception{
_internaldescsize = _size;
return "";
}
public String  _setdonetext(String _text) throws Exception{
_internaldonetext = _text;
return "";
}
public String  _sethighlightcolor(int _color) throws Exception{
_internalhighlightcolor = _color;
return "";
}
public String  _sethighlightpadding(int _padding) throws Exception{
_internalhighlightpadding = _padding;
return "";
}
public String  _sethighlightradius(int _radius) throws Exception{
_internalhighlightradius = _radius;
return "";
}
public String  _sethighlightwidth(int _width) throws Exception{
_internalhighlightwidth = _width;
return "";
}
public String  _setlandscapealign(int _align) throws Exception{
_internallandscapealign = _align;
return "";
}
public String  _setlandscapeposition(int _pos) throws Exception{
_internallandscapeposition = _pos;
return "";
}
/**
 * An explicit mask colour stops the mask from following later background changes until
 * _resetsettings.
 */
public String  _setmaskcolor(int _color) throws Exception{
_internalmaskcolor = _color;
_maskfollowsbackground = __c.False;
return "";
}
public String  _setnextbuttoncolor(int _color) throws Exception{
_internalnextbuttoncolor = _color;
return "";
}
public String  _setnextbuttontextcolor(int _color) throws Exception{
_internalnextbuttontextcolor = _color;
return "";
}
public String  _setnexttext(String _text) throws Exception{
_internalnexttext = _text;
return "";
}
public String  _setportraitalign(int _align) throws Exception{
_internalportraitalign = _align;
return "";
}
public String  _setportraitposition(int _pos) throws Exception{
_internalportraitposition = _pos;
return "";
}
public String  _setskiptext(String _text) throws Exception{
_internalskiptext = _text;
return "";
}
public String  _setspacer(int _space) throws Exception{
_internalspacer = _space;
return "";
}
/**
 * Builds the target area from the view's position on the activity and its current width and
 * height.
 */
public String  _settargetrectfromview() throws Exception{
int[] _abspos = null;
_abspos = _getabsoluteposition(_tip.targetView,_tipactivity);
_tip.targetRect.Initialize(_abspos[(int) (0)],_abspos[(int) (1)],(int) (_abspos[(int) (0)]+_tip.targetView.getWidth()),(int) (_abspos[(int) (1)]+_tip.targetView.getHeight()));
return "";
}
public String  _settitlesize(int _size) throws Exception{
_internaltitlesize = _size;
return "";
}
/**
 * The text size is copied from the Skip button, so _setupskipbutton has to run first. The pressed
 * state is added before the enabled one because a state list uses the first matching entry, and a
 * pressed enabled button matches both.
 */
public String  _setupnextbutton() throws Exception{
anywheresoftware.b4a.objects.drawable.StateListDrawable _stl = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_tipsnextbutton.setTextColor(_tip.nextButtonTextColor);
_tipsnextbutton.setTextSize(_tipsskipbutton.getTextSize());
_stl = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_stl.Initialize();
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(_tip.highlightColor,(int) (0));
_stl.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_cd.getObject()));
_cd.Initialize(_tip.nextButtonColor,(int) (0));
_stl.AddState(android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_cd.getObject()));
_tipsnextbutton.setBackground((android.graphics.drawable.Drawable)(_stl.getObject()));
return "";
}
/**
 * Skip keeps a transparent background except while pressed, when it shows the highlight colour.
 */
public String  _setupskipbutton() throws Exception{
anywheresoftware.b4a.objects.drawable.StateListDrawable _stl = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_tipsskipbutton.setText(BA.ObjectToCharSequence(_tip.skipText));
// Fixed at 20 rather than taken from the settings; Next copies this value.
_tipsskipbutton.setTextSize((float) (20));
_tipsskipbutton.setTextColor(_tip.descColor);
_stl = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_stl.Initialize();
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(_tip.highlightColor,(int) (0));
_stl.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_cd.getObject()));
_cd.Initialize(__c.Colors.Transparent,(int) (0));
_stl.AddState(android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_cd.getObject()));
_tipsskipbutton.setBackground((android.graphics.drawable.Drawable)(_stl.getObject()));
return "";
}
/**
 * Puts the tip's text and colours on the labels and buttons; the content panel gets the mask
 * colour and the title gets the highlight colour.
 */
public String  _setuptextandbuttons() throws Exception{
_tipscontentpanel.setColor(_tip.maskColor);
_tipstitlelabel.setText(BA.ObjectToCharSequence(_tip.title));
_tipstitlelabel.setTextColor(_tip.highlightColor);
_tipstitlelabel.setTextSize((float) (_tip.titleSize));
_tipsdesclabel.setText(BA.ObjectToCharSequence(_tip.description));
_tipsdesclabel.setTextColor(_tip.descColor);
_tipsdesclabel.setTextSize((float) (_tip.descSize));
_setupskipbutton();
_setupnextbutton();
 // the last tip shows only the done button
if (_tiplist.getSize()==1) { 
_tipsskipbutton.setVisible(__c.False);
_tipsnextbutton.setText(BA.ObjectToCharSequence(_tip.doneText));
 }else {
_tipsskipbutton.setVisible(__c.True);
_tipsnextbutton.setText(BA.ObjectToCharSequence(_tip.nextText));
 };
return "";
}
/**
 * Shows the tip at the head of the queue. The background is painted before the highlight is cut
 * into it, and the text is set before layout measures it. Position comes before alignment because
 * alignment uses the content panel's width.
 */
public String  _show() throws Exception{
// A square activity counts as landscape.
if (_tipactivity.getWidth()<_tipactivity.getHeight()) { 
_currentorientation = _orientation_portrait;
 }else {
_currentorientation = _orientation_landscape;
 };
if (_tiplist.getSize()>0) { 
_tip = (dotips._tipsettings)(_tiplist.Get((int) (0)));
_resetbackground();
if (_tip.target==_target_view) { 
if (_tip.targetView.getVisible()) { 
_settargetrectfromview();
_highlightrect();
 }else {
 // tips whose target view is hidden are skipped
_tiplist.RemoveAt((int) (0));
// Each call removes one tip, so the recursion ends when a visible target is found or the queue is
// empty.
_show();
return "";
 };
 }else if(_tip.target==_target_rect) { 
_highlightrect();
 }else {
// A full-width strip one pixel high at one sixth of the panel's height gives the placement code a
// target without any highlight being drawn. Example: on an 1800 px panel the strip runs from 300
// to 301, so automatic position puts the tip below it.
_tip.targetRect.Initialize((int) (0),(int) (_tipspanel.getHeight()/(double)6),_tipspanel.getWidth(),(int) (_tipspanel.getHeight()/(double)6+1));
 };
_setuptextandbuttons();
_positioncontrols();
_aligncontrols();
// Brought to the front so views added to the activity after _initialize do not cover the overlay.
_tipspanel.BringToFront();
_tipspanel.SetVisibleAnimated((int) (500),__c.True);
 }else {
// With an empty queue it logs and hides.
__c.LogImpl("321233692","showTips: no items to show",0);
_hide();
 };
return "";
}
/**
 * Click handler for the content panel; it has no body, so a tap there neither advances nor closes
 * the tips.
 */
public String  _tipscontentpanel_click() throws Exception{
return "";
}
/**
 * On the last tip, or with an empty queue, Next acts as Done and hides the overlay; otherwise it
 * drops the current tip and shows the next.
 */
public String  _tipsnextbutton_click() throws Exception{
if (_tiplist.getSize()<2) { 
_hide();
} else {
_tiplist.RemoveAt((int) (0));
_show();
 };
return "";
}
public String  _tipspanel_click() throws Exception{
return "";
}
/**
 * Skip hides the overlay and discards every remaining tip.
 */
public String  _tipsskipbutton_click() throws Exception{
_hide();
return "";
}
/**
 * Lookup of a sub by name: it records the sender and reports every name as not found.
 */
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
