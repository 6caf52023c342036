/*
 * Binds donations_item rows to the listview_donations layout: a name, a price and seven image
 * buttons whose backgrounds follow the item's seven boolean flags. The adapter shares the list
 * passed in, so the caller's changes show after notifyDataSetChanged. Rows are inflated once and
 * then recycled. The ViewHolder stored in each row's tag caches the nine child views, so getView
 * looks them up only on first inflation.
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

public class ListAdapterDonations extends BaseAdapter {
    /**
     * This empty list is kept when the constructor gets null, so getCount returns 0 instead of
     * failing.
     */
    ArrayList<donations_item> data = new ArrayList<donations_item>();
    Context context;

    /**
     * Keeps a reference to arr, not a copy. The context is used only to get the LayoutInflater.
     */
    public ListAdapterDonations(Context context, ArrayList<donations_item> arr) {
        if (arr != null) {
            data = arr;
        }
        this.context = context;
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to getCount()-1.
        return data.get(position);
    }

    /**
     * The position doubles as the id, so an id follows the row slot, not the item, if the list is
     * reordered.
     */
    public long getItemId(int id) {
        return id;
    }

    /**
     * Caches the nine child views of one row. It is filled only when the row is inflated and is
     * read back through the row's tag.
     */
    static class ViewHolder {
        public TextView NameDonate;
        public TextView PriceDonate;
        public ImageView buttonDonate1;
        public boolean blnDonate1;
        public ImageView buttonDonate2;
        public boolean blnDonate2;
        public ImageView buttonDonate3;
        public boolean blnDonate3;
        public ImageView buttonDonate4;
        public boolean blnDonate4;
        public ImageView buttonDonate5;
        public boolean blnDonate5;
        public ImageView buttonDonate6;
        public boolean blnDonate6;
        public ImageView buttonDonate7;
        public boolean blnDonate7;
    }

    /**
     * One listener instance per button column, shared by every row, so a handler can tell rows
     * apart only through the View it receives.
     */
    private View.OnClickListener buttonDonate1ClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
        }
    };

    private View.OnClickListener buttonDonate2ClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
        }
    };

    private View.OnClickListener buttonDonate3ClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
        }
    };

    private View.OnClickListener buttonDonate4ClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
        }
    };

    private View.OnClickListener buttonDonate5ClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
        }
    };

    private View.OnClickListener buttonDonate6ClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
        }
    };

    private View.OnClickListener buttonDonate7ClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
        }
    };

    public View getView(int position, View convertView, ViewGroup parent) {

        View rowView = convertView;
        // A null convertView means no row can be recycled, so a new one is inflated with
        // attachToRoot false; passing the parent keeps the layout's own layout params.
        if (rowView == null) {
            ViewHolder viewHolder;
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            rowView = inflater.inflate(R.layout.listview_donations, parent, false);
            viewHolder.NameDonate = (TextView) rowView.findViewById(R.id.NameDonate);
            viewHolder.PriceDonate = (TextView) rowView.findViewById(R.id.PriceDonate);
            viewHolder.buttonDonate1 = (ImageView) rowView.findViewById(R.id.Donate_image1);
            viewHolder.buttonDonate2 = (ImageView) rowView.findViewById(R.id.Donate_image2);
            viewHolder.buttonDonate3 = (ImageView) rowView.findViewById(R.id.Donate_image3);
            viewHolder.buttonDonate4 = (ImageView) rowView.findViewById(R.id.Donate_image4);
            viewHolder.buttonDonate5 = (ImageView) rowView.findViewById(R.id.Donate_image5);
            viewHolder.buttonDonate6 = (ImageView) rowView.findViewById(R.id.Donate_image6);
            viewHolder.buttonDonate7 = (ImageView) rowView.findViewById(R.id.Donate_image7);
            rowView.setTag(viewHolder);
        }
        // For a recycled row the tag still holds the holder from its first inflation, so the cast
        // finds the same child views.
        ViewHolder holder = (ViewHolder) rowView.getTag();
        String txt_NameDonate = data.get(position).NameDonate;
        String txt_PriceDonate = data.get(position).PriceDonate;
        holder.NameDonate.setText(txt_NameDonate);
        holder.PriceDonate.setText(txt_PriceDonate);
        // Both branches set a background because a recycled row keeps whatever its previous
        // position set. For example, a row reused from a position whose flag was true would
        // otherwise stay highlighted for a position whose flag is false.
        if (data.get(position).buttonDonate1) {
            //включена
            holder.buttonDonate1.setBackgroundResource(R.drawable.button_donations_style_true);
        } else {
            //выключена
            holder.buttonDonate1.setBackgroundResource(R.drawable.button_donations_style);

        }
        if (data.get(position).buttonDonate2) {
            //включена
            holder.buttonDonate2.setBackgroundResource(R.drawable.button_donations_style_true);
        } else {
            //выключена
            holder.buttonDonate2.setBackgroundResource(R.drawable.button_donations_style);

        }
        if (data.get(position).buttonDonate3) {
            //включена
            holder.buttonDonate3.setBackgroundResource(R.drawable.button_donations_style_true);
        } else {
            //выключена
            holder.buttonDonate3.setBackgroundResource(R.drawable.button_donations_style);

        }
        if (data.get(position).buttonDonate4) {
            //включена
            holder.buttonDonate4.setBackgroundResource(R.drawable.button_donations_style_true);
        } else {
            //выключена
            holder.buttonDonate4.setBackgroundResource(R.drawable.button_donations_style);

        }
        if (data.get(position).buttonDonate5) {
            //включена
            holder.buttonDonate5.setBackgroundResource(R.drawable.button_donations_style_true);
        } else {
            //выключена
            holder.buttonDonate5.setBackgroundResource(R.drawable.button_donations_style);

        }
        if (data.get(position).buttonDonate6) {
            //включена
            holder.buttonDonate6.setBackgroundResource(R.drawable.button_donations_style_true);
        } else {
            //выключена
            holder.buttonDonate6.setBackgroundResource(R.drawable.button_donations_style);

        }
        if (data.get(position).buttonDonate7) {
            //включена
            holder.buttonDonate7.setBackgroundResource(R.drawable.button_donations_style_true);
        } else {
            //выключена
            holder.buttonDonate7.setBackgroundResource(R.drawable.button_donations_style);

        }
        // Listeners are attached again on every bind, so each row, new or recycled, points at the
        // same shared instances.
        holder.buttonDonate1.setOnClickListener(buttonDonate1ClickListener);
        holder.buttonDonate2.setOnClickListener(buttonDonate2ClickListener);
        holder.buttonDonate3.setOnClickListener(buttonDonate3ClickListener);
        holder.buttonDonate4.setOnClickListener(buttonDonate4ClickListener);
        holder.buttonDonate5.setOnClickListener(buttonDonate5ClickListener);
        holder.buttonDonate6.setOnClickListener(buttonDonate6ClickListener);
        holder.buttonDonate7.setOnClickListener(buttonDonate7ClickListener);

        return rowView;
    }
}
