// Replacement for the B4A core library: base of the view wrappers (position and size through
// BALayout.LayoutParams, state, click events raised on the module's BA).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.ObjectWrapper;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;
    protected BA ba;
    protected String eventName;

    public void Initialize(BA ba, String eventName) {
        innerInitialize(ba, eventName, false);
    }

    @SuppressWarnings("unchecked")
    protected T createView(Context context) {
        return (T) new View(context);
    }

    /** Makes the view unless keepOldObject, then sends its clicks to eventname_click when that sub exists. */
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject)
            setObject(createView(ba.context));
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        if (this.eventName.length() == 0 || getObject() instanceof AdapterView)
            return;
        // Only eventname_click gets a listener in this stub; B4A also wires eventname_longclick
        // when that sub exists.
        if (getObject() instanceof BALayout || ba.subExists(this.eventName + "_click"))  // panels always take touches
            getObject().setOnClickListener(v -> raise("_click"));
    }

    protected Object raise(String event, Object... params) {
        return ba.raiseEvent(getObject(), eventName + event, params);
    }

    private BALayout.LayoutParams lp() {
        ViewGroup.LayoutParams p = getObject().getLayoutParams();
        if (p instanceof BALayout.LayoutParams)
            return (BALayout.LayoutParams) p;
        return p == null ? new BALayout.LayoutParams(0, 0, 0, 0) : new BALayout.LayoutParams(getObject().getLeft(), getObject().getTop(), p.width, p.height);
    }

    public int getLeft() {
        ViewGroup.LayoutParams p = getObject().getLayoutParams();
        return p instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) p).left : getObject().getLeft();
    }

    public int getTop() {
        ViewGroup.LayoutParams p = getObject().getLayoutParams();
        return p instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) p).top : getObject().getTop();
    }

    public int getWidth() {
        ViewGroup.LayoutParams p = getObject().getLayoutParams();
        // A MATCH_PARENT or WRAP_CONTENT width gives the laid-out width here, and getHeight does
        // the same for height. B4A instead returns the -1 or -2 stored in the layout parameters.
        return p != null && p.width >= 0 ? p.width : getObject().getWidth();
    }

    public int getHeight() {
        ViewGroup.LayoutParams p = getObject().getLayoutParams();
        return p != null && p.height >= 0 ? p.height : getObject().getHeight();
    }

    public void setLeft(int left) {
        SetLayout(left, getTop(), getWidth(), getHeight());
    }

    public void setTop(int top) {
        SetLayout(getLeft(), top, getWidth(), getHeight());
    }

    public void setWidth(int width) {
        SetLayout(getLeft(), getTop(), width, getHeight());
    }

    public void setHeight(int height) {
        SetLayout(getLeft(), getTop(), getWidth(), height);
    }

    public void SetLayout(int left, int top, int width, int height) {
        BALayout.LayoutParams p = lp();
        p.left = left;
        p.top = top;
        p.width = width;
        p.height = height;
        getObject().setLayoutParams(p);
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Fades in or out over ms; the visibility is set at once (a view keeps drawing while its animation runs). */
    public void SetVisibleAnimated(int ms, boolean visible) {
        AlphaAnimation a = new AlphaAnimation(visible ? 0 : 1, visible ? 1 : 0);
        a.setDuration(ms);
        setVisible(visible);
        getObject().startAnimation(a);
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setBackground(Drawable d) {
        getObject().setBackground(d);
    }

    public void Invalidate() {
        getObject().invalidate();
    }

    public void BringToFront() {
        getObject().bringToFront();
    }

    public void RemoveView() {
        if (getObject().getParent() instanceof ViewGroup)
            ((ViewGroup) getObject().getParent()).removeView(getObject());
    }

    /** Equal to a view or a wrapper of the same view (dotips compares a wrapper with the activity's layout). */
    @Override
    public boolean equals(Object o) {
        return o != null && getObject() == (o instanceof ObjectWrapper ? ((ObjectWrapper<?>) o).getObject() : o);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(getObject());
    }
}
