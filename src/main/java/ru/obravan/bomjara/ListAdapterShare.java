/*
 * Binds share_item rows to the listview_share layout: a header, a signed change and a buy or sale
 * text, with an up or down arrow chosen from the change's leading sign. It shares the caller's
 * list and recycles rows through a ViewHolder cached in each row's tag.
 */
package ru.obravan.bomjara;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class ListAdapterShare extends BaseAdapter {
    ArrayList<share_item> data = new ArrayList<share_item>();
    Context context;

    public ListAdapterShare(Context context, ArrayList<share_item> arr) {
        if (arr != null) {
            data = arr;
        }
        this.context = context;
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    public long getItemId(int id) {
        return id;
    }

    static class ViewHolder {
        public ImageView imageView;
        public TextView header;
        public TextView subHeader;
        public TextView subBuySale;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        View rowView = convertView;
        if (convertView == null) {
            ViewHolder viewHolder;
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            rowView = inflater.inflate(R.layout.listview_share, parent, false);
            viewHolder.imageView = (ImageView) rowView.findViewById(R.id.share_icon);
            viewHolder.header = (TextView) rowView.findViewById(R.id.txtRate);
            viewHolder.subHeader = (TextView) rowView.findViewById(R.id.txtDelta);
            viewHolder.subBuySale = (TextView) rowView.findViewById(R.id.txtBuySale);
            rowView.setTag(viewHolder);
        }
        ViewHolder holder = (ViewHolder) rowView.getTag();
        // subHeader must not be null, because startsWith is called on it below and would throw a
        // NullPointerException.
        String txt_header = data.get(position).header;
        String txt_subHeader = data.get(position).subHeader;
        String txt_subBuySale = data.get(position).subBuySale;
        // arrow icon follows the sign of the change
        if (txt_subHeader.startsWith("+")) {
            holder.imageView.setImageResource(R.drawable.share_up);
        } else if (txt_subHeader.startsWith("-")) {
            holder.imageView.setImageResource(R.drawable.share_down);
        } else {
            // Resource 0 clears the icon. This branch is needed because a recycled row may still
            // show the arrow from its earlier position.
            holder.imageView.setImageResource(0);
        }
        holder.header.setText(txt_header);
        holder.subHeader.setText(txt_subHeader);
        holder.subBuySale.setText(txt_subBuySale);
        return rowView;
    }
}
