/*
 * Keeps the drawing data of the whole process in static fields, with the subs that move it between
 * memory and internal storage. _process_globals must run first: it fills the constants and creates
 * the empty _protolist, _pagelist and _currentproto that every other sub reads or changes. The
 * proto list is always read or written whole. Opening one proto fills _pagelist, the saved pen
 * settings and _highestpageid, either from its proto.txt or, through
 * _rebuildprototypefromsketches, from the sketch files in its folder. New pages then take ids from
 * _createnewpageid, and subs that take a proto index accept _use_current_proto to mean
 * _currentprotoindex.
 */
package com.elnenia.blackhistoryinventorsquiz;

import anywheresoftware.b4a.BA;

/**
 * Code module shared by the drawing screens: constants, the proto (drawings) list, the page list
 * of the open proto, and the subs that build paths and load, save, rebuild and delete protos.
 * Files live under File.getDirInternal(): "v<version>/protolist.txt" holds one proto per line
 * (id, name, pageTotal, date, orientation, tab separated); "v<version>/proto<id>/proto.txt" holds
 * the saved pen settings on its first line and then one page per line (pageID, pageName); each
 * page's sketch is "v<version>/proto<id>/sketch<pageID>.png".
 */
public class common {
/**
 * Values stored in each proto's orientation field; inventdraw's _newbutton_click picks one by
 * comparing the screen's width and height.
 */
public static int _orientation_portrait = 0;
public static int _orientation_landscape = 0;
public static int _color_background = 0;
public static int _color_button_highlight = 0;
public static int _color_eraser_outline = 0;
public static int _color_pen_outline = 0;
public static int _color_red = 0;
public static int _color_green = 0;
public static int _color_blue = 0;
public static int _color_purple = 0;
public static int _color_magenta = 0;
public static int _color_yellow = 0;
public static int _color_cyan = 0;
public static int _color_black = 0;
/**
 * Alpha values for _combinecolorandalpha, from 0 (fully transparent) to 255 (opaque).
 */
public static int _alpha_solid = 0;
public static int _alpha_translucent = 0;
public static int _alpha_translucent_gap = 0;
public static int _icon_outline_thickness = 0;
public static int _draw_size1 = 0;
public static int _draw_size2 = 0;
public static int _draw_size3 = 0;
public static int _draw_size4 = 0;
/**
 * Stroke widths in pixels for pen sizes 1 to 4, converted from dip for the device's screen
 * density.
 */
public static int _draw_width1 = 0;
public static int _draw_width2 = 0;
public static int _draw_width3 = 0;
public static int _draw_width4 = 0;
public static int _eraser_size1 = 0;
public static int _eraser_size2 = 0;
public static int _eraser_size3 = 0;
public static int _eraser_size4 = 0;
/**
 * Eraser widths in pixels for eraser sizes 1 to 4; at each size the eraser is wider than the pen.
 */
public static int _eraser_width1 = 0;
public static int _eraser_width2 = 0;
public static int _eraser_width3 = 0;
public static int _eraser_width4 = 0;
/**
 * Pen settings that a new or rebuilt proto starts with; _setsavedcontrolstodefaults copies them
 * into the saved fields.
 */
public static int _pen1_size_default = 0;
public static int _pen1_color_default = 0;
public static int _pen1_alpha_default = 0;
public static int _pen2_size_default = 0;
public static int _pen2_color_default = 0;
public static int _pen2_alpha_default = 0;
public static int _eraser_size_default = 0;
/**
 * Pen settings of the open proto as last loaded or saved. _loadprotofromfile reads them from the
 * first line of proto.txt, and _saveprototofile takes them from prototype's current pen fields.
 */
public static int _savedpen1size = 0;
public static int _savedpen1color = 0;
public static int _savedpen1alpha = 0;
public static int _savedpen2size = 0;
public static int _savedpen2color = 0;
public static int _savedpen2alpha = 0;
public static int _savederasersize = 0;
public static int _close_proto = 0;
public static int _tips_proto = 0;
/**
 * Index sentinel: -1 is never a list position, so _resolveprotoindex can read it as the current
 * proto.
 */
public static int _use_current_proto = 0;
/**
 * The two results of _loadprotofromfile.
 */
public static int _file_missing = 0;
public static int _file_ok = 0;
/**
 * _createnewproto, _rebuildprototypefromsketches and _deleteproto always use this version; the
 * other file subs take the version as a parameter.
 */
public static int _current_data_version = 0;
public static int _pageid_start = 0;
/**
 * Highest page id in the open proto. Every load or rebuild resets it to _pageid_start and then
 * raises it to the largest loaded id, so ids from _createnewpageid never clash with existing
 * pages.
 */
public static int _highestpageid = 0;
public static int _max_name_length = 0;
public static String _default_page_name = "";
public static String _copy_suffix = "";
/**
 * Holds no tab or line break, which are the separators of the data files.
 */
public static String _permitted_characters = "";
public static anywheresoftware.b4a.objects.collections.List _protolist = null;
/**
 * Position in _protolist of the proto being worked on.
 */
public static int _currentprotoindex = 0;
public static com.elnenia.blackhistoryinventorsquiz.common._proto _currentproto = null;
/**
 * Pages of the open proto in display order; _buildfullpagename numbers them by this order and
 * _saveprototofile writes them in it.
 */
public static anywheresoftware.b4a.objects.collections.List _pagelist = null;
public static com.elnenia.blackhistoryinventorsquiz.prototype._sketchpage _currentpage = null;
/**
 * Read by _logfreememory for the free memory figure.
 */
public static flm.b4a.cache.Cache _appcache = null;
/**
 * Runs once per process before the other subs, and the order of its assignments matters: every
 * default is assigned from a constant set above it.
 */
public static String  _process_globals() throws Exception{
_orientation_portrait = (int) (1);
_orientation_landscape = (int) (0);
_color_background = anywheresoftware.b4a.keywords.Common.Colors.White;
_color_button_highlight = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (160),(int) (200),(int) (255));
_color_eraser_outline = anywheresoftware.b4a.keywords.Common.Colors.DarkGray;
_color_pen_outline = anywheresoftware.b4a.keywords.Common.Colors.LightGray;
_color_red = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (230),(int) (0),(int) (0));
_color_green = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (170),(int) (0));
_color_blue = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (230));
_color_purple = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (128),(int) (0),(int) (160));
_color_magenta = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (0),(int) (255));
_color_yellow = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (230),(int) (0));
_color_cyan = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (220),(int) (255));
_color_black = anywheresoftware.b4a.keywords.Common.Colors.Black;
_alpha_solid = (int) (255);
_alpha_translucent = (int) (100);
_alpha_translucent_gap = (int) (40);
_icon_outline_thickness = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1));
// Sizes 1 to 4 index prototype's _eraserdrawables, so they stay in that range.
_draw_size1 = (int) (1);
_draw_size2 = (int) (2);
_draw_size3 = (int) (3);
_draw_size4 = (int) (4);
_draw_width1 = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2));
_draw_width2 = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
_draw_width3 = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
_draw_width4 = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20));
_eraser_size1 = (int) (1);
_eraser_size2 = (int) (2);
_eraser_size3 = (int) (3);
_eraser_size4 = (int) (4);
_eraser_width1 = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8));
_eraser_width2 = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16));
_eraser_width3 = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28));
_eraser_width4 = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40));
_pen1_size_default = _draw_size1;
_pen1_color_default = _color_black;
_pen1_alpha_default = _alpha_solid;
_pen2_size_default = _draw_size4;
_pen2_color_default = _color_yellow;
_pen2_alpha_default = _alpha_translucent;
_eraser_size_default = _eraser_size2;
// Must stay after the pen and eraser defaults above, because it copies them into the saved fields;
// if it ran earlier it would copy zeros.
_setsavedcontrolstodefaults(null);
_close_proto = (int) (1);
_tips_proto = (int) (2);
_use_current_proto = (int) (-1);
_file_missing = (int) (-1);
_file_ok = (int) (0);
_current_data_version = (int) (1);
_pageid_start = (int) (0);
// Starts at _pageid_start, so the first id _createnewpageid hands out is 1.
_highestpageid = _pageid_start;
_max_name_length = (int) (25);
_default_page_name = "Sketch";
_copy_suffix = " copy";
_permitted_characters = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789 .,-_!?'()&";
_protolist = new anywheresoftware.b4a.objects.collections.List();
_protolist.Initialize();
_currentprotoindex = (int) (0);
_currentproto = new com.elnenia.blackhistoryinventorsquiz.common._proto();
_currentproto.Initialize();
_pagelist = new anywheresoftware.b4a.objects.collections.List();
_pagelist.Initialize();
_currentpage = new com.elnenia.blackhistoryinventorsquiz.prototype._sketchpage();
_currentpage.Initialize();
_appcache = new flm.b4a.cache.Cache();
return "";
}
/**
 * Root of one data version: version 1 gives <internal dir>/v1, and the proto folders sit inside
 * it.
 */
public static String  _builddataversionpath(BA _ba,int _version) throws Exception{
return anywheresoftware.b4a.objects.streams.File.getDirInternal()+"/v"+BA.NumberToString(_version);
}
public static String  _buildprotofoldername(BA _ba,int _protoid) throws Exception{
return "proto"+BA.NumberToString(_protoid);
}
/**
 * Example: proto 3, version 1 gives <internal dir>/v1/proto3.
 */
public static String  _buildprotofolderpath(BA _ba,int _protoid,int _version) throws Exception{
return _builddataversionpath(_ba,_version)+"/"+_buildprotofoldername(_ba,_protoid);
}
/**
 * Example: page 1009 gives sketch1009.png; _rebuildprototypefromsketches reads ids back from this
 * pattern.
 */
public static String  _buildsketchfilename(BA _ba,int _pageid) throws Exception{
return "sketch"+BA.NumberToString(_pageid)+".png";
}
/**
 * The page's number in the list, then its name: "2. Sketch".
 */
public static String  _buildfullpagename(BA _ba,com.elnenia.blackhistoryinventorsquiz.prototype._sketchpage _page) throws Exception{
// IndexOf is zero based, hence the +1, so the first page in the list shows as "1. ".
return BA.NumberToString(_pagelist.IndexOf((Object)(_page))+1)+". "+_page.pageName;
}
/**
 * Keeps red, green and blue of the colour and puts the alpha (0 to 255) in place of its own.
 */
public static int  _combinecolorandalpha(BA _ba,int _color,int _alpha) throws Exception{
// Example: 0xFF0000E6 with alpha 100 (0x64) gives 0x640000E6. Masking the alpha with 0xff cuts a
// value such as 356 down to its low byte, 0x64.
return (_color&0x00ffffff)|((_alpha&0xff)<<24);
}
/**
 * A new object of the same type holding the same field values, so changing the copy leaves the
 * source as it was.
 */
public static Object  _copyobject(BA _ba,Object _source) throws Exception{
// Needs a no-argument constructor; without one, getDeclaredConstructor throws
// NoSuchMethodException.
Object _copy = _source.getClass().getDeclaredConstructor().newInstance();
// getFields lists public fields only, inherited ones included, and static ones are skipped.
// Field.set copies each value as it is, so an object-valued field ends up pointing at the same
// object in the source and the copy.
for (java.lang.reflect.Field _f : _source.getClass().getFields()) {
if (!java.lang.reflect.Modifier.isStatic(_f.getModifiers())) _f.set(_copy,_f.get(_source));
}
return _copy;
}
/**
 * Button background from the assets "<name>.png" (normal) and "<name>-pressed.png" (pressed or
 * checked).
 */
public static anywheresoftware.b4a.objects.drawable.StateListDrawable  _createbuttonstatelistdrawable(BA _ba,String _name) throws Exception{
anywheresoftware.b4a.objects.drawable.StateListDrawable _sld = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _normal = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _pressed = null;
_sld = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_normal = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_pressed = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_normal.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.objects.streams.File.getDirAssets(),_name+".png").getObject()));
_pressed.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.objects.streams.File.getDirAssets(),_name+"-pressed.png").getObject()));
_sld.Initialize();
// Pressed is added before the checked states, and a StateListDrawable uses the first state that
// matches, so a pressed button shows the pressed image whether or not it is checked.
_sld.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_pressed.getObject()));
_sld.AddState(android.R.attr.state_checked,(android.graphics.drawable.Drawable)(_pressed.getObject()));
// -state_checked matches any view that is not checked, so the normal image shows when the button
// is neither pressed nor checked.
_sld.AddState(-android.R.attr.state_checked,(android.graphics.drawable.Drawable)(_normal.getObject()));
return _sld;
}
/**
 * A page named _default_page_name, added at the end of the page list; the proto's page total
 * grows by one.
 */
public static com.elnenia.blackhistoryinventorsquiz.prototype._sketchpage  _createnewpage(BA _ba,int _pageid) throws Exception{
com.elnenia.blackhistoryinventorsquiz.prototype._sketchpage _page = null;
_page = new com.elnenia.blackhistoryinventorsquiz.prototype._sketchpage();
_page.Initialize();
// The id is stored as given; _createnewpageid is where this module makes ids above every existing
// one.
_page.pageID = _pageid;
_page.pageName = _default_page_name;
_pagelist.Add((Object)(_page));
// Kept equal to _pagelist's size, which _loadprotofromfile and the rebuild also write into
// pageTotal.
_currentproto.pageTotal = (int) (_currentproto.pageTotal+1);
return _page;
}
/**
 * The next page id. Ids 1000 to 1008 are the page menu's action ids, so they are skipped.
 */
public static int  _createnewpageid(BA _ba) throws Exception{
_highestpageid = (int) (_highestpageid+1);
// Example: after page 999 the next id would be 1000, so 1009 is returned instead; after 1009 the
// next id is 1010.
if (_highestpageid>=1000 && _highestpageid<=1008) { 
_highestpageid = (int) (1009);};
return _highestpageid;
}
/**
 * Linear search of _pagelist by id; returns null when no page has that id.
 */
public static com.elnenia.blackhistoryinventorsquiz.prototype._sketchpage  _getpagefromid(BA _ba,int _pageid) throws Exception{
com.elnenia.blackhistoryinventorsquiz.prototype._sketchpage _page = null;
for (int _i = 0;_i < _pagelist.getSize();_i++) {
_page = (com.elnenia.blackhistoryinventorsquiz.prototype._sketchpage)(_pagelist.Get(_i));
if (_page.pageID==_pageid) { 
return _page;};
}
return null;
}
/**
 * _index is a position in _pagelist; a position outside the list makes Get throw.
 */
public static int  _getpageidfromindex(BA _ba,int _index) throws Exception{
return ((com.elnenia.blackhistoryinventorsquiz.prototype._sketchpage)(_pagelist.Get(_index))).pageID;
}
/**
 * -1 (_use_current_proto) stands for _currentprotoindex; any other value passes through unchanged.
 */
public static int  _resolveprotoindex(BA _ba,int _index) throws Exception{
if (_index==_use_current_proto) { 
return _currentprotoindex;};
return _index;
}
/**
 * Reads the proto's file into _pagelist and the saved pen settings. Returns _file_missing when the
 * file is not there, else _file_ok.
 */
public static int  _loadprotofromfile(BA _ba,int _index,int _version) throws Exception{
_proto _p = null;
anywheresoftware.b4a.objects.collections.List _lines = null;
String[] _f = null;
com.elnenia.blackhistoryinventorsquiz.prototype._sketchpage _page = null;
// The proto's entry in _protolist supplies the id that names its folder.
_p = (_proto)(_protolist.Get(_resolveprotoindex(_ba,_index)));
if (anywheresoftware.b4a.objects.streams.File.Exists(_buildprotofolderpath(_ba,_p.id,_version),"proto.txt")==anywheresoftware.b4a.keywords.Common.False) { 
return _file_missing;};
_lines = anywheresoftware.b4a.objects.streams.File.ReadList(_buildprotofolderpath(_ba,_p.id,_version),"proto.txt");
// The first line holds seven tab-separated numbers, in the order _saveprototofile writes them: pen
// 1 size, colour and alpha, then pen 2 size, colour and alpha, then eraser size.
_f = ((String)(_lines.Get(0))).split("\t");
_savedpen1size = Integer.parseInt(_f[0]);
_savedpen1color = Integer.parseInt(_f[1]);
_savedpen1alpha = Integer.parseInt(_f[2]);
_savedpen2size = Integer.parseInt(_f[3]);
_savedpen2color = Integer.parseInt(_f[4]);
_savedpen2alpha = Integer.parseInt(_f[5]);
_savederasersize = Integer.parseInt(_f[6]);
// Initialize empties the list, so no pages of the previously open proto remain.
_pagelist.Initialize();
_highestpageid = _pageid_start;
for (int _i = 1;_i < _lines.getSize();_i++) {
// A limit of 2 splits only at the first tab: "1009<tab>My page" gives id 1009 and name "My page",
// and any later tab stays in the name.
_f = ((String)(_lines.Get(_i))).split("\t",2);
_page = new com.elnenia.blackhistoryinventorsquiz.prototype._sketchpage();
_page.Initialize();
_page.pageID = Integer.parseInt(_f[0]);
_page.pageName = _f[1];
_pagelist.Add((Object)(_page));
_highestpageid = (int) (anywheresoftware.b4a.keywords.Common.Max(_highestpageid,_page.pageID));
}
// The count comes from the lines actually read and replaces whatever protolist.txt said.
_p.pageTotal = _pagelist.getSize();
return _file_ok;
}
/**
 * Writes the current pen settings (which become the saved ones) and the page list to the proto's
 * file.
 */
public static String  _saveprototofile(BA _ba,int _index,int _version) throws Exception{
_proto _p = null;
anywheresoftware.b4a.objects.collections.List _lines = null;
com.elnenia.blackhistoryinventorsquiz.prototype._sketchpage _page = null;
_p = (_proto)(_protolist.Get(_resolveprotoindex(_ba,_index)));
// The drawing screen's current pens become the saved ones before writing, so the saved fields
// match the file afterwards.
_savedpen1size = prototype._currentpen1size;
_savedpen1color = prototype._currentpen1color;
_savedpen1alpha = prototype._currentpen1alpha;
_savedpen2size = prototype._currentpen2size;
_savedpen2color = prototype._currentpen2color;
_savedpen2alpha = prototype._currentpen2alpha;
_savederasersize = prototype._currenterasersize;
_lines = new anywheresoftware.b4a.objects.collections.List();
_lines.Initialize();
// Same order that _loadprotofromfile parses: seven numbers on the first line, then one line per
// page.
_lines.Add(_savedpen1size+"\t"+_savedpen1color+"\t"+_savedpen1alpha+"\t"+_savedpen2size+"\t"+_savedpen2color+"\t"+_savedpen2alpha+"\t"+_savederasersize);
for (int _i = 0;_i < _pagelist.getSize();_i++) {
_page = (com.elnenia.blackhistoryinventorsquiz.prototype._sketchpage)(_pagelist.Get(_i));
_lines.Add(_page.pageID+"\t"+_page.pageName);
}
// Creates proto<id> inside v<version> the first time a proto is saved, because WriteList needs the
// folder to exist.
anywheresoftware.b4a.objects.streams.File.MakeDir(_builddataversionpath(_ba,_version),_buildprotofoldername(_ba,_p.id));
anywheresoftware.b4a.objects.streams.File.WriteList(_buildprotofolderpath(_ba,_p.id,_version),"proto.txt",_lines);
return "";
}
public static String  _saveprotolisttofile(BA _ba,int _version) throws Exception{
anywheresoftware.b4a.objects.collections.List _lines = null;
_proto _p = null;
_lines = new anywheresoftware.b4a.objects.collections.List();
_lines.Initialize();
for (int _i = 0;_i < _protolist.getSize();_i++) {
_p = (_proto)(_protolist.Get(_i));
// The list order is kept on disk, so positions stay the same after a reload; inventdraw maps list
// rows to indexes by those positions.
_lines.Add(_p.id+"\t"+_p.name+"\t"+_p.pageTotal+"\t"+_p.date+"\t"+_p.orientation);
}
// Makes v<version>, the same folder _builddataversionpath gives, in case this is the first save.
anywheresoftware.b4a.objects.streams.File.MakeDir(anywheresoftware.b4a.objects.streams.File.getDirInternal(),"v"+BA.NumberToString(_version));
anywheresoftware.b4a.objects.streams.File.WriteList(_builddataversionpath(_ba,_version),"protolist.txt",_lines);
return "";
}
/**
 * Fills _protolist from the list file; an empty list when there is no file.
 */
public static String  _loadprotolistfromfile(BA _ba,int _version) throws Exception{
_proto _p = null;
String[] _f = null;
anywheresoftware.b4a.objects.collections.List _lines = null;
// Cleared before the file check, so a missing file leaves an empty list rather than the old
// entries.
_protolist.Initialize();
if (anywheresoftware.b4a.objects.streams.File.Exists(_builddataversionpath(_ba,_version),"protolist.txt")==anywheresoftware.b4a.keywords.Common.False) { 
return "";};
_lines = anywheresoftware.b4a.objects.streams.File.ReadList(_builddataversionpath(_ba,_version),"protolist.txt");
for (int _i = 0;_i < _lines.getSize();_i++) {
// Fields come in the order _saveprotolisttofile writes them. The date is parsed as a long because
// it holds System.currentTimeMillis.
_f = ((String)(_lines.Get(_i))).split("\t");
_p = new _proto();
_p.Initialize();
_p.id = Integer.parseInt(_f[0]);
_p.name = _f[1];
_p.pageTotal = Integer.parseInt(_f[2]);
_p.date = Long.parseLong(_f[3]);
_p.orientation = Integer.parseInt(_f[4]);
_protolist.Add((Object)(_p));
}
return "";
}
/**
 * A proto with a fresh id and no pages yet, added at the end of the list (which is saved) and
 * made the current index.
 */
public static _proto  _createnewproto(BA _ba,int _orientation) throws Exception{
_proto _p = null;
int _id = 0;
// The new id is one more than the highest existing id, not than the count: ids 1 and 3 give 4, and
// an empty list gives 1.
for (int _i = 0;_i < _protolist.getSize();_i++) {
_id = (int) (anywheresoftware.b4a.keywords.Common.Max(_id,((_proto)(_protolist.Get(_i))).id));
}
_p = new _proto();
_p.Initialize();
_p.id = (int) (_id+1);
// Example: id 4 gives the name "Drawings 4".
_p.name = "Drawings "+BA.NumberToString(_p.id);
_p.pageTotal = (int) (0);
_p.date = System.currentTimeMillis();
_p.orientation = _orientation;
_protolist.Add((Object)(_p));
_currentprotoindex = (int) (_protolist.getSize()-1);
// Only the list file is written here; the proto's own folder and proto.txt appear with the first
// _saveprototofile.
_saveprotolisttofile(_ba,_current_data_version);
return _p;
}
/**
 * Rebuilds the current proto's page list from the sketch files in its folder, in page id order,
 * with default names and default pen settings. False when no sketch is found.
 */
public static boolean  _rebuildprototypefromsketches(BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _files = null;
String _name = "";
java.util.TreeSet<Integer> _ids = null;
com.elnenia.blackhistoryinventorsquiz.prototype._sketchpage _page = null;
// Reads the folder of _currentproto, which must already be the proto being rebuilt.
_files = anywheresoftware.b4a.objects.streams.File.ListFiles(_buildprotofolderpath(_ba,_currentproto.id,_current_data_version));
// A TreeSet sorts the ids ascending and drops duplicates, which gives the page order.
_ids = new java.util.TreeSet<Integer>();
for (int _i = 0;_i < _files.getSize();_i++) {
_name = (String)(_files.Get(_i));
// Example: "sketch1009.png" matches, and substring(6, length-4) drops "sketch" and ".png" to leave
// "1009"; files that do not match are ignored.
if (_name.matches("sketch\\d+\\.png")) { 
_ids.add(Integer.parseInt(_name.substring(6,_name.length()-4)));};
}
_pagelist.Initialize();
_highestpageid = _pageid_start;
for (int _id : _ids) {
_page = new com.elnenia.blackhistoryinventorsquiz.prototype._sketchpage();
_page.Initialize();
_page.pageID = _id;
_page.pageName = _default_page_name;
_pagelist.Add((Object)(_page));
_highestpageid = (int) (anywheresoftware.b4a.keywords.Common.Max(_highestpageid,_id));
}
_currentproto.pageTotal = _pagelist.getSize();
// Sketch files hold no pen settings, so the defaults take their place.
_setsavedcontrolstodefaults(_ba);
return _pagelist.getSize()>0;
}
public static String  _setsavedcontrolstodefaults(BA _ba) throws Exception{
_savedpen1size = _pen1_size_default;
_savedpen1color = _pen1_color_default;
_savedpen1alpha = _pen1_alpha_default;
_savedpen2size = _pen2_size_default;
_savedpen2color = _pen2_color_default;
_savedpen2alpha = _pen2_alpha_default;
_savederasersize = _eraser_size_default;
return "";
}
/**
 * Deletes the proto's folder with its files, takes it out of the list and saves the list.
 */
public static String  _deleteproto(BA _ba,int _index) throws Exception{
_proto _p = null;
String _folder = "";
anywheresoftware.b4a.objects.collections.List _files = null;
// Resolved once, so the same index is used for the lookup and for the RemoveAt below.
_index = _resolveprotoindex(_ba,_index);
_p = (_proto)(_protolist.Get(_index));
_folder = _buildprotofolderpath(_ba,_p.id,_current_data_version);
_files = anywheresoftware.b4a.objects.streams.File.ListFiles(_folder);
// The folder is emptied first, because a directory can only be deleted once it holds no files.
for (int _i = 0;_i < _files.getSize();_i++) {
anywheresoftware.b4a.objects.streams.File.Delete(_folder,(String)(_files.Get(_i)));
}
anywheresoftware.b4a.objects.streams.File.Delete(_builddataversionpath(_ba,_current_data_version),_buildprotofoldername(_ba,_p.id));
// Removing an entry shifts every later proto down by one, so their list positions change.
_protolist.RemoveAt(_index);
_saveprotolisttofile(_ba,_current_data_version);
return "";
}
/**
 * Only the entry in memory changes; protolist.txt gets the new date at the next
 * _saveprotolisttofile.
 */
public static String  _updateprotodate(BA _ba,int _index) throws Exception{
((_proto)(_protolist.Get(_resolveprotoindex(_ba,_index)))).date = System.currentTimeMillis();
return "";
}
/**
 * The values are in pixels and go straight to the Android view.
 */
public static String  _setpadding(BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,int _left,int _top,int _right,int _bottom) throws Exception{
((android.view.View)(_view.getObject())).setPadding(_left,_top,_right,_bottom);
return "";
}
/**
 * Keeps only the characters found in _permitted, in their order.
 */
public static String  _stripillegalcharacters(BA _ba,String _text,String _permitted) throws Exception{
StringBuilder _sb = new StringBuilder();
// Example: "Hi<x>!" checked against _permitted_characters keeps "Hix!"; an empty _permitted gives
// an empty result.
for (int _i = 0;_i < _text.length();_i++) {
if (_permitted.indexOf(_text.charAt(_i))>=0) { 
_sb.append(_text.charAt(_i));};
}
return _sb.toString();
}
public static String  _logfreememory(BA _ba) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("3","free memory: "+BA.NumberToString(_appcache.getFreeMemory()),0);
return "";
}
/**
 * One proto (a set of drawings): its id, which names its folder, its name, page count, last
 * change (ms) and the screen orientation its pages are drawn in.
 */
public static class _proto {
public boolean IsInitialized;
/**
 * Names the proto<id> folder, so the id links the entry to its files.
 */
public int id;
public String name;
public int pageTotal;
public long date;
/**
 * Either _orientation_portrait (1) or _orientation_landscape (0).
 */
public int orientation;
/**
 * Resets every field to zero or empty and marks the object as initialized.
 */
public void Initialize() {
IsInitialized = true;
id = 0;
name = "";
pageTotal = 0;
date = 0L;
orientation = 0;
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}}
}
