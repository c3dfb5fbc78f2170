// Replacement for the B4A core library: a ListView of one- or two-line items;
// a tap raises eventname_itemclick(position, value).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class ListViewWrapper extends ViewWrapper<ListView> {
    private final ArrayList<CharSequence[]> items = new ArrayList<CharSequence[]>();  // {first line, second line or null}; the first line is the value
    private final BaseAdapter adapter = new BaseAdapter() {
        public int getCount() {
            return items.size();
        }

        public Object getItem(int position) {
            return items.get(position)[0];
        }

        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position)[1] == null ? 0 : 1;
        }

        public View getView(int position, View view, ViewGroup parent) {
            CharSequence[] item = items.get(position);
            // Rows use Android's stock simple_list_item layouts, so the item height and label
            // styling can't be set per list as they can through the SingleLineLayout and
            // TwoLinesLayout of B4A's ListView.
            if (view == null)
                view = LayoutInflater.from(parent.getContext()).inflate(item[1] == null
                    ? android.R.layout.simple_list_item_1 : android.R.layout.simple_list_item_2, parent, false);
            ((TextView) view.findViewById(android.R.id.text1)).setText(item[0]);
            if (item[1] != null)
                ((TextView) view.findViewById(android.R.id.text2)).setText(item[1]);
            return view;
        }
    };

    @Override
    protected ListView createView(Context context) {
        return new ListView(context);
    }

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        getObject().setAdapter(adapter);
        // Only itemclick is raised; B4A's ListView also raises ItemLongClick, which this stub
        // never raises.
        getObject().setOnItemClickListener((parent, view, position, id) -> {
            if (this.eventName.length() > 0)
                raise("_itemclick", position, items.get(position)[0]);
        });
    }

    private void add(CharSequence first, CharSequence second) {
        items.add(new CharSequence[] {first, second});
        adapter.notifyDataSetChanged();
    }

    public void AddSingleLine(CharSequence text) {
        add(text, null);
    }

    public void AddTwoLines(CharSequence first, CharSequence second) {
        add(first, second);
    }

    public void Clear() {
        items.clear();
        adapter.notifyDataSetChanged();
    }
}
