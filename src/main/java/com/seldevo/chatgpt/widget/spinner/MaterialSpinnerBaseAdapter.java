package com.seldevo.chatgpt.widget.spinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.seldevo.chatgpt.databinding.MsListItemBinding;

/**
 * Rows of the spinner's drop-down: every item except the selected one. An item equal to "-1" is
 * the "add" row and shows mAddLayout instead of text.
 */
public abstract class MaterialSpinnerBaseAdapter<T> extends BaseAdapter {

    private final Context context;
    private int selectedIndex;

    public MaterialSpinnerBaseAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MsListItemBinding binding;
        if (convertView == null) {
            binding = MsListItemBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (MsListItemBinding) convertView.getTag();
        }
        T item = getItem(position);
        boolean add = "-1".equals(item);
        binding.mAddLayout.setVisibility(add ? View.VISIBLE : View.GONE);
        binding.tvTintedSpinner.setVisibility(add ? View.GONE : View.VISIBLE);
        binding.tvTintedSpinner.setText(add ? "" : String.valueOf(item));
        return convertView;
    }

    int getSelectedIndex() {
        return selectedIndex;
    }

    public void notifyItemSelected(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Item shown in row position, i.e. rows at or after the selected index are shifted by one.
     */
    @Override
    public abstract T getItem(int position);

    /**
     * Item at index of the full list.
     */
    public abstract T get(int position);

    /**
     * Number of rows: the full list minus the selected item.
     */
    @Override
    public abstract int getCount();
}
