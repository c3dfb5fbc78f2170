// Replacement for the B4A core library: loads a designer layout (assets/<name>.json, see the
// README) into a panel or the activity and runs its designer script (designerscripts.LS_<name>).
package anywheresoftware.b4a.keywords;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Scanner;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
    private static double scaleRate;
    private static double autoScale = 1;  // (parent width + height) / (variant width + height), in dip

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    /** Views whose text size designer scripts set (and scaleAll scales). */
    public interface DesignerTextSizeMethod {
        void setTextSize(float size);

        float getTextSize();
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Scales every view's position, size (and designer text size) by 1 + rate * (autoScale - 1). */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        double f = 1 + scaleRate * (autoScale - 1);
        for (ViewWrapperAndAnchor a : views.values()) {
            ViewWrapper<?> v = a.vw;
            v.SetLayout((int) (v.getLeft() * f), (int) (v.getTop() * f), (int) (v.getWidth() * f), (int) (v.getHeight() * f));
            if (v instanceof DesignerTextSizeMethod)
                ((DesignerTextSizeMethod) v).setTextSize((float) (((DesignerTextSizeMethod) v).getTextSize() * f));
        }
    }

    /**
     * Makes the layout's views inside parent, sets the activity's _<name> fields to wrappers of them, then
     * runs LS_general and the method of the chosen variant (same orientation as parent, nearest size).
     */
    public static void loadLayout(BALayout parent, String name, BA ba) throws Exception {
        name = name.toLowerCase(BA.cul);
        JSONObject json;
        try (InputStream in = ba.context.getAssets().open(name + ".json")) {
            json = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
        ConcreteViewWrapper p = AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), parent);
        int width = p.getWidth(), height = p.getHeight();
        double dw = width / Common.Density, dh = height / Common.Density, bestDistance = Double.MAX_VALUE;
        JSONArray variants = json.getJSONArray("variants"), variant = null;
        for (int i = 0; i < variants.length(); i++) {
            JSONArray v = variants.getJSONArray(i);
            double d = Math.abs(v.getInt(0) - dw) + Math.abs(v.getInt(1) - dh) + ((v.getInt(0) < v.getInt(1)) == (width < height) ? 0 : 1e9);
            if (d < bestDistance) {
                bestDistance = d;
                variant = v;
            }
        }
        autoScale = (dw + dh) / (variant.getInt(0) + variant.getInt(1));
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        addViews(parent, json.getJSONArray("views"), ba, views);
        float scale = (float) (Common.Density / variant.getDouble(2));
        Class<?> script = Class.forName(ba.context.getPackageName() + ".designerscripts.LS_" + name);
        for (String sub : new String[] {"LS_general",
                "LS_" + variant.getInt(0) + "x" + variant.getInt(1) + "_" + BA.NumberToString(variant.getDouble(2)).replace('.', '_')})
            for (Method m : script.getMethods())
                if (m.getName().equals(sub))
                    m.invoke(null, views, width, height, scale);
    }

    /**
     * Only position, size, text, text size, text colour, colour and visibility are applied here;
     * B4A's loader also applies the other designer properties of each view, such as typeface,
     * alignment and enabled state.
     */
    private static void addViews(BALayout parent, JSONArray list, BA ba, LinkedHashMap<String, ViewWrapperAndAnchor> views) throws Exception {
        for (int i = 0; i < list.length(); i++) {
            JSONObject o = list.getJSONObject(i);
            String name = o.getString("name").toLowerCase(BA.cul), type = o.getString("type");
            // Any type other than the six named here becomes a ListView in this stub; B4A's loader
            // builds each designer type as its own view class.
            ViewWrapper<?> w = type.equals("Panel") ? new PanelWrapper() : type.equals("Button") ? new ButtonWrapper()
                : type.equals("Label") ? new LabelWrapper() : type.equals("ToggleButton") ? new CompoundButtonWrapper.ToggleButtonWrapper()
                : type.equals("RadioButton") ? new CompoundButtonWrapper.RadioButtonWrapper() : type.equals("EditText") ? new EditTextWrapper()
                : new ListViewWrapper();
            w.innerInitialize(ba, name, false);
            View v = w.getObject();
            parent.addView(v, new BALayout.LayoutParams(Common.DipToCurrent(o.getInt("left")), Common.DipToCurrent(o.getInt("top")),
                Common.DipToCurrent(o.getInt("width")), Common.DipToCurrent(o.getInt("height"))));
            if (v instanceof TextView) {
                TextView t = (TextView) v;
                t.setText(o.optString("text"));
                if (o.has("textSize"))
                    t.setTextSize((float) o.getDouble("textSize"));
                if (o.has("textColor"))
                    t.setTextColor((int) o.getLong("textColor"));
                if (v instanceof ToggleButton) {
                    ((ToggleButton) v).setTextOn(t.getText());
                    ((ToggleButton) v).setTextOff(t.getText());
                    ((ToggleButton) v).setChecked(false);
                }
            }
            if (o.has("color"))
                w.setColor((int) o.getLong("color"));
            w.setVisible(o.optBoolean("visible", true));
            Field f = null;
            for (Field x : ba.activity.getClass().getFields())
                if (x.getName().equals("_" + name))
                    f = x;
            if (f != null) {
                if (!f.getType().isInstance(w)) {  // e.g. an EditText in a MaskedEditTextWrapper field
                    w = (ViewWrapper<?>) f.getType().getDeclaredConstructor().newInstance();
                    AbsObjectWrapper.ConvertToWrapper(w, v).innerInitialize(ba, name, true);
                }
                f.set(Modifier.isStatic(f.getModifiers()) ? null : ba.activity, w);
            }
            views.put(name, new ViewWrapperAndAnchor(w));
            if (o.has("views"))
                addViews((BALayout) v, o.getJSONArray("views"), ba, views);
        }
    }
}
