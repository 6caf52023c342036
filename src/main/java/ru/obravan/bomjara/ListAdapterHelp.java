/*
 * Binds help_item rows, each a drawable id and a site string, to the listview_help layout. It
 * shares the list passed in and recycles rows, caching the logo and text views in a ViewHolder
 * stored as the row's tag.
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

public class ListAdapterHelp extends BaseAdapter {
    ArrayList<help_item> data = new ArrayList<help_item>();
    Context context;

    public ListAdapterHelp(Context context, ArrayList<help_item> arr) {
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
        public TextView site;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        View rowView = convertView;
        // Testing convertView instead of rowView gives the same result, since rowView starts as
        // convertView.
        if (convertView == null) {
            ViewHolder viewHolder;
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            rowView = inflater.inflate(R.layout.listview_help, parent, false);
            viewHolder.imageView = (ImageView) rowView.findViewById(R.id.help_logo);
            viewHolder.site = (TextView) rowView.findViewById(R.id.txtHelpSite);
            rowView.setTag(viewHolder);
        }
        ViewHolder holder = (ViewHolder) rowView.getTag();
        // The Integer is unboxed in setImageResource, so a null image throws inside the try and
        // reaches the catch below.
        Integer int_logo = data.get(position).image;
        String txt_site = data.get(position).site;
        try {
            holder.imageView.setImageResource(int_logo);
        } catch (Exception e) {

            // On any failure the logo's background is cleared with resource 0, and the row still
            // shows its site text.
            holder.imageView.setBackgroundResource(0);
        }
        holder.imageView.refreshDrawableState();


        holder.site.setText(txt_site);

        return rowView;
    }
}
