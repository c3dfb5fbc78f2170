// Replacement for the B4A action bar helper library (de.amberhome.actionbarhelper): one menu item.
package de.amberhome.actionbarhelper;

import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;

public class MenuItemWrapper extends AbsObjectWrapper<MenuItem> {
    public int getId() {
        return getObject().getItemId();
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }
}
