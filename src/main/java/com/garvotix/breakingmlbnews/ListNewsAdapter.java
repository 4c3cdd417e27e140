/*
 * Shows NewsObject items in a list using the platform's one-line text row, so each row displays
 * whatever the item's toString returns.
 */
package com.garvotix.breakingmlbnews;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public class ListNewsAdapter extends ArrayAdapter<NewsObject> {
    public ListNewsAdapter(Context context, ArrayList<NewsObject> listData) {
        super(context, android.R.layout.simple_list_item_1, listData);
    }
}
