package com.seldevo.chatgpt.widget.spinner;

import android.content.Context;

import java.util.List;

/**
 * Spinner adapter over a list, kept by reference so that later changes to the list show after
 * notifyItemSelected.
 */
public class MaterialSpinnerAdapter<T> extends MaterialSpinnerBaseAdapter<T> {

    private final List<T> items;

    public MaterialSpinnerAdapter(Context context, List<T> items) {
        super(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        return Math.max(items.size() - 1, 0);
    }

    @Override
    public T getItem(int position) {
        return position >= getSelectedIndex() ? items.get(position + 1) : items.get(position);
    }

    @Override
    public T get(int position) {
        return items.get(position);
    }
}
