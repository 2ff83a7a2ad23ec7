/*
 * Fills a sticky-header list from five parallel string arrays. getView copies index position of
 * text1 to text4 into a row's four TextViews. getHeaderId sorts rows into two sections, and
 * getHeaderView labels them. The row count comes from text1 alone, so every other array must be at
 * least as long, or drawing that row or its header throws ArrayIndexOutOfBoundsException.
 */
package com.dalsato.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Adapter over the parallel agenda arrays. Rows with the header "Da" fall under Day 1 and all
 * others under Day 2, the same rule as AgendaActivity's click handler.
 */
public class AgendaAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    Context context;
    String[] text1, text2, text3, text4, headers;

    public AgendaAdapter(Context context, String[] text1, String[] text2, String[] text3, String[] text4, String[] headers) {
        this.context = context;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.headers = headers;
    }

    @Override
    public int getCount() {
        return text1.length;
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
        ViewHolder holder;
        // A new row is inflated and its four TextViews are looked up once. A recycled row reuses
        // the ViewHolder kept in its tag, so nothing else may overwrite that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.agenda_list_adapter, parent, false);
            holder = new ViewHolder();
            holder.text1 = (TextView) convertView.findViewById(R.id.text1);
            holder.text2 = (TextView) convertView.findViewById(R.id.text2);
            holder.text3 = (TextView) convertView.findViewById(R.id.text3);
            holder.text4 = (TextView) convertView.findViewById(R.id.text4);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.text1.setText(text1[position]);
        holder.text2.setText(text2[position]);
        holder.text3.setText(text3[position]);
        holder.text4.setText(text4[position]);
        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.agenda_header, parent, false);
        }
        ((TextView) convertView).setText(getHeaderId(position) == 1 ? "Day 1 - 11 January 2018" : "Day 2 - 12 January 2018");
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // The match is exact and case-sensitive: "Da" gives 1, while "da", "Day" or an empty
        // string give 2. A null entry throws NullPointerException.
        return headers[position].equals("Da") ? 1 : 2;
    }

    static class ViewHolder {
        TextView text1, text2, text3, text4;
    }
}
