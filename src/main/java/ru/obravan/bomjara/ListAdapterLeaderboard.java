/*
 * Binds leaderboard_item rows (a rank, name, score and image Uri) to the listview_leaderboard
 * layout, loading each player image through Google Play services' ImageManager. Like the other
 * adapters, it shares the caller's list, recycles rows and caches the five child views in a
 * ViewHolder kept in the row's tag.
 */
package ru.obravan.bomjara;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.common.images.ImageManager;

import java.util.ArrayList;

public class ListAdapterLeaderboard extends BaseAdapter {
    ArrayList<leaderboard_item> data = new ArrayList<leaderboard_item>();
    Context context;

    public ListAdapterLeaderboard(Context context, ArrayList<leaderboard_item> arr) {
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
        public TextView number;
        public ImageView imageView;
        public TextView name;
        public TextView score;
        public ProgressBar progressBar;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        View rowView = convertView;
        // Only a null convertView leads to inflation. A recycled row keeps its holder in the tag,
        // and every text and the image are bound again below, so nothing from its previous
        // position stays.
        if (rowView == null) {
            ViewHolder viewHolder;
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            rowView = inflater.inflate(R.layout.listview_leaderboard, parent, false);
            viewHolder.number = (TextView) rowView.findViewById(R.id.txtNumLeader);
            viewHolder.imageView = (ImageView) rowView.findViewById(R.id.player_image);
            viewHolder.name = (TextView) rowView.findViewById(R.id.txtName);
            viewHolder.score = (TextView) rowView.findViewById(R.id.txtScore);
            viewHolder.progressBar = (ProgressBar) rowView.findViewById(R.id.progressBar);
            rowView.setTag(viewHolder);
        }
        ViewHolder holder = (ViewHolder) rowView.getTag();
        // The progress bar is set visible here and set to GONE again before getView returns.
        holder.progressBar.setVisibility(View.VISIBLE);
        String txt_number = data.get(position).number;
        String txt_name = data.get(position).name;
        String txt_score = data.get(position).score;
        holder.number.setText(txt_number);
        holder.name.setText(txt_name);
        holder.score.setText(txt_score);
        Uri img_image = data.get(position).image;
        // A manager is created on every bind from the adapter's context.
        ImageManager imageManager = ImageManager.create(context);
        try {
            // android.R.drawable.picture_frame is the default image passed to loadImage. If the
            // call itself throws, the same frame is set as the view's background instead.
            imageManager.loadImage(holder.imageView, img_image, android.R.drawable.picture_frame);
        } catch (Exception e) {
            holder.imageView.setBackgroundResource(android.R.drawable.picture_frame);
        }
        holder.progressBar.setVisibility(View.GONE);
        holder.imageView.refreshDrawableState();

        return rowView;
    }
}
