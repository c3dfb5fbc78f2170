/*
 * Shows a short message on a label that is created once and then reused. _initialize adds the
 * label hidden. Each _toastmessageshow2 restyles, resizes and places it, shows it and starts the
 * timer, and the timer's tick hides it again through _closenow. Showing a new message while one is
 * up replaces it and restarts the count, since the timer is stopped before anything changes.
 */
package com.elnenia.blackhistoryinventorsquiz;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * A toast of its own: a label over the activity, centred at a point given in percent of the
 * activity, that hides itself after a number of seconds.
 */
public class ctoast extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    /**
     * Static, so all instances share one table that maps sub names to methods.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Same bridge as dotips: the sub table is loaded by the first instance and shared, then the
     * class globals are set through raiseEvent2.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "com.elnenia.blackhistoryinventorsquiz.ctoast");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", ctoast.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ActivityWrapper _toastactivity = null;
public int _activityheight = 0;
public int _activitywidth = 0;
public anywheresoftware.b4a.objects.LabelWrapper _toastlabel = null;
public anywheresoftware.b4a.objects.Timer _toasttimer = null;
/**
 * Space in pixels around the text: 10 dip converted for the screen.
 */
public int _padding = 0;
public String  _class_globals() throws Exception{
_toastactivity = new anywheresoftware.b4a.objects.ActivityWrapper();
_activityheight = 0;
_activitywidth = 0;
_toastlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_toasttimer = new anywheresoftware.b4a.objects.Timer();
_padding = __c.DipToCurrent((int) (10));
return "";
}
/**
 * Hides the toast at once and stops its timer.
 */
public String  _closenow() throws Exception{
_toasttimer.setEnabled(__c.False);
_toastlabel.setVisible(__c.False);
return "";
}
/**
 * The label is added to the activity once, hidden. _module (the caller's class) is not needed.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,Object _module,int _height,int _width) throws Exception{
innerInitialize(_ba);
_toastactivity = _activity;
_activityheight = _height;
_activitywidth = _width;
_toastlabel.Initialize(ba,"");
_toastlabel.setGravity(__c.Gravity.CENTER);
// Placed at 0,0 with a 10 dip placeholder size; each show sets the real size and position.
_toastactivity.AddView((android.view.View)(_toastlabel.getObject()),(int) (0),(int) (0),__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (10)));
_toastlabel.setVisible(__c.False);
// The interval is set by each show.
_toasttimer.Initialize(ba,"toastTimer",(long) (1000));
return "";
}
/**
 * Shows _text for _seconds, centred at _xpercent across and _ypercent down the activity, kept
 * inside it. The label is as wide as the text plus padding (at most the activity width less
 * padding) and as high as the wrapped text. _rounded gives corners of _radius dip. _imagefile is
 * not drawn (the app passes "").
 */
public String  _toastmessageshow2(String _text,int _seconds,int _ypercent,int _xpercent,String _imagefile,int _textcolor,int _backcolor,int _textsize,boolean _rounded,int _radius) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
int _w = 0;
int _h = 0;
// Stopped first, so a tick left over from an earlier toast cannot hide this one early.
_toasttimer.setEnabled(__c.False);
_toastlabel.setText(BA.ObjectToCharSequence(_text));
_toastlabel.setTextSize((float) (_textsize));
_toastlabel.setTextColor(_textcolor);
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
if (_rounded) { 
_cd.Initialize(_backcolor,__c.DipToCurrent(_radius));
 }else {
_cd.Initialize(_backcolor,(int) (0));
 };
_toastlabel.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
// The width is the text's measured length on one line, plus padding on both sides.
_w = (int) (((android.widget.TextView)(_toastlabel.getObject())).getPaint().measureText(_text)+2*_padding);
_w = (int) (__c.Min(_w,_activitywidth-2*_padding));
_toastlabel.setWidth(_w);
_su = new anywheresoftware.b4a.objects.StringUtils();
// The height of the text wrapped at the width set just above, plus one padding.
_h = (int) (_su.MeasureMultilineTextHeight((android.widget.TextView)(_toastlabel.getObject()),BA.ObjectToCharSequence(_text))+_padding);
_toastlabel.setHeight(_h);
// Centred on the point, then moved back inside the activity if it sticks out.
_toastlabel.setLeft((int) (__c.Max(0,__c.Min(_activitywidth*_xpercent/(double)100-_w/(double)2,_activitywidth-_w))));
_toastlabel.setTop((int) (__c.Max(0,__c.Min(_activityheight*_ypercent/(double)100-_h/(double)2,_activityheight-_h))));
_toastlabel.BringToFront();
_toastlabel.setVisible(__c.True);
// Seconds to milliseconds: 3 gives 3000.
_toasttimer.setInterval((long) (_seconds*1000));
_toasttimer.setEnabled(__c.True);
return "";
}
/**
 * Fires once per show, because _closenow disables the timer.
 */
public String  _toasttimer_tick() throws Exception{
_closenow();
return "";
}
/**
 * Events reach the subs through the htSubs table, as in dotips; only the sender is recorded.
 */
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
