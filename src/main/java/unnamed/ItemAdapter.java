/*
 * Backs a spinner with LabelProvider items: getView returns the closed spinner layout without
 * binding any text, while getDropDownView fills each open row with its item's label through a
 * cached SpinnerViewHolder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garlemex.uikit.widgets.R;

import java.util.ArrayList;
import java.util.List;

public final class ItemAdapter<Content extends LabelProvider> extends BaseAdapter {
    private List<Content> items = new ArrayList<>();


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The type tag keeps closed views and drop-down rows from being reused for each other; a
        // recycled view is kept only if it carries the tag this method set.
        if (convertView == null || !convertView.getTag(R.id.key_convert_view_type).toString().equals("dropdown")) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner, parent, false);
            convertView.setTag(R.id.key_convert_view_type, "dropdown");
        }

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        SpinnerViewHolder viewHolder;

        if (convertView == null || !convertView.getTag(R.id.key_convert_view_type).toString().equals("item")) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spinner_content, parent, false);

            convertView.setTag(R.id.key_convert_view_type, "item");
            viewHolder = new SpinnerViewHolder(convertView);
            // The holder goes in the view's plain tag slot so the reuse branch can cast it back
            // without another findViewById.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SpinnerViewHolder) convertView.getTag();
        }

        CharSequence text = this.items.get(position).getLabel();

        viewHolder.textView.setText(text);

        return convertView;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id.
        return position;
    }

}
