/*
 * Drop-down picker built on a TextView. setItems wraps the list in a MaterialSpinnerAdapter whose
 * rows leave out the selected item, and a tap on the text shows a PopupWindow holding a ListView
 * of those rows, as wide as the view. A row click turns the row position back into a full-list
 * index, closes the popup, updates selectedIndex, the adapter and the text unless the item is the
 * "-1" row, and then calls the listener. Nothing opens before setItems, since the tap handler
 * needs an adapter.
 */
package com.seldevo.chatgpt.widget.spinner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.utils.ScreenUtil;

import java.util.List;

/**
 * Text showing the selected item; a tap opens a PopupWindow listing the other items. Picking one
 * selects it and notifies the listener with its index in the full list. Picking the "-1" (add)
 * row only notifies the listener and keeps the selection.
 */
public class MaterialSpinner extends TextView {

    private MaterialSpinnerBaseAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private ListView listView;
    private PopupWindow popupWindow;
    private int selectedIndex;
    /**
     * Upper bound for the popup height: 240 dp, converted to pixels once in the constructor.
     */
    private final int popupWindowMaxHeight;

    public MaterialSpinner(Context context) {
        this(context, null);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        popupWindowMaxHeight = ScreenUtil.dip2px(context, 240);
        init(context);
    }

    private void init(Context context) {
        setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        setClickable(true);

        listView = new ListView(context);
        listView.setDivider(null);
        listView.setItemsCanFocus(true);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Rows at or after the selected index stand for the next item of the full list.
            int index = position >= selectedIndex ? position + 1 : position;
            Object item = adapter.get(index);
            collapse();
            if (!"-1".equals(item)) {
                setSelectedIndex(index);
            }
            if (onItemSelectedListener != null) {
                // The listener gets the full-list index, but id comes from getItemId, which
                // returns the row position, so the two differ for rows after the selection.
                onItemSelectedListener.onItemSelected(this, index, id, item);
            }
        });

        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(listView);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setElevation(16);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        setOnClickListener(v -> {
            if (popupWindow.isShowing()) {
                collapse();
            } else if (adapter != null && adapter.getCount() > 0) {
                expand();
            }
        });
    }

    /**
     * Shows items and selects the first one.
     */
    public <T> void setItems(List<T> items) {
        adapter = new MaterialSpinnerAdapter<>(getContext(), items);
        listView.setAdapter(adapter);
        selectedIndex = 0;
        // The adapter keeps its own copy of the selected index, which getItem uses to shift rows,
        // so it has to be set along with the field.
        adapter.notifyItemSelected(0);
        // The emptiness check keeps get(0) from running on an empty list.
        setText(items.isEmpty() ? "" : items.get(0).toString());
    }

    public void setSelectedIndex(int position) {
        if (adapter == null) {
            return;
        }
        selectedIndex = position;
        adapter.notifyItemSelected(position);
        setText(adapter.get(position).toString());
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    private void expand() {
        // Height estimate in pixels, rows times the item height; with 10 rows of 40 px it is 400
        // px, and if that exceeds the cap the popup takes the cap and the list scrolls, otherwise
        // WRAP_CONTENT sizes it to its rows.
        float height = adapter.getCount() * getResources().getDimension(R.dimen.ms_item_height);
        popupWindow.setWidth(getWidth());
        popupWindow.setHeight(height > popupWindowMaxHeight ? popupWindowMaxHeight : ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAsDropDown(this);
    }

    private void collapse() {
        popupWindow.dismiss();
    }

    public interface OnItemSelectedListener<T> {

        void onItemSelected(MaterialSpinner view, int position, long id, T item);
    }
}
