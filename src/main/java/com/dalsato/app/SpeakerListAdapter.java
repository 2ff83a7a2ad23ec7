/*
 * Binds one list row per speaker from four parallel arrays, indexed by position: a drawable id, a
 * name, an HTML-rendered first line and a plain second line. getCount uses the length of titles,
 * so the other three arrays must be at least that long. A row view is inflated only when the list
 * has none to reuse. Its ViewHolder is then stored as the view's tag and read back on later reuse,
 * so findViewById runs once per row view. getItem returns the position itself, not a data object.
 */
package com.dalsato.app;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class SpeakerListAdapter extends BaseAdapter {

    Context context;

    Integer[] images;
    String[] titles, body, body1;
    /**
     * The arrays are kept by reference, so a change to the caller's arrays appears on the next
     * getView.
     */
    public SpeakerListAdapter(Context context, Integer[] images, String[] titles,String[] body,String[] body1) {
        this.context = context;
        this.body = body;
        this.body1 = body1;
        this.images = images;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.speaker_list_adapter, null);

            holder = new ViewHolder();

            holder.title = (TextView) convertView.findViewById(R.id.scheme_title);
            holder.icon = (ImageView) convertView.findViewById(R.id.scheme_icon);
            holder.body = (TextView) convertView.findViewById(R.id.scheme_body);
            holder.body1 = (TextView) convertView.findViewById(R.id.scheme_body1);
            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }
        holder.title.setText(titles[position]);
        holder.icon.setImageResource(images[position]);
        // body goes through Html.fromHtml, so markup and entities in it render, while body1 is
        // shown as plain text.
        holder.body.setText(Html.fromHtml(body[position]));
        holder.body1.setText(body1[position]);

        return convertView;

    }
    /**
     * This field is overwritten on every getView call and is only meaningful during that call.
     */
    ViewHolder holder;

    public class ViewHolder {

        ImageView icon;
        TextView title, body, body1;
    }
}
