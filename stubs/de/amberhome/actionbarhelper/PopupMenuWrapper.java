// Replacement for the B4A action bar helper library (de.amberhome.actionbarhelper): a popup menu
// under an anchor view, over android.widget.PopupMenu.
package de.amberhome.actionbarhelper;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class PopupMenuWrapper extends AbsObjectWrapper<PopupMenu> {
    /** A tap on an item raises eventname_itemclicked(item); the menu closing raises eventname_closed. */
    public void Initialize(final BA ba, String eventName, View anchor) {
        final String ev = eventName.toLowerCase(BA.cul);
        PopupMenu menu = new PopupMenu(ba.context, anchor);
        menu.setOnMenuItemClickListener(item -> {
            ba.raiseEvent(this, ev + "_itemclicked", AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), item));
            return true;
        });
        menu.setOnDismissListener(m -> ba.raiseEvent(this, ev + "_closed"));
        setObject(menu);
    }

    /** Adds an item in order; id comes back from MenuItemWrapper.getId. */
    public MenuItemWrapper AddMenuItem(int id, CharSequence title, Drawable icon) {
        MenuItem item = getObject().getMenu().add(0, id, getObject().getMenu().size(), title);
        item.setIcon(icon);
        return AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), item);
    }

    public void Show() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            getObject().setForceShowIcon(true);
        getObject().show();
    }
}
