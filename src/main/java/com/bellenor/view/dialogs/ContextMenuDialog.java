/*
 * Assembles a simple list dialog from id-and-text entries added through chained calls, then shows
 * it with a Material alert dialog builder. Items keep their insertion order unless sort reorders
 * them, and sort only affects the list if it is called before show. show copies the items into a
 * MenuItemsAdapter that greys out disabled entries. A tap dismisses the dialog and passes the
 * item's id, not its position, to the listener.
 */
package com.bellenor.view.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ContextMenuDialog {

	/**
	 * ArrayAdapter renders each entry through toString, so an item with null text shows as an
	 * empty row.
	 */
	public static class MenuItem {
		int id;
		CharSequence text;
		boolean disabled;
		
		@Override
		public String toString() {
			return text != null ? text.toString() : "";
		}
	}
	
	public static class MenuItemComparator implements Comparator<MenuItem> {
		private Collator cmp = Collator.getInstance(Locale.getDefault());

		@Override
		public int compare(MenuItem lhs, MenuItem rhs) {
			// Null texts compare as empty strings, so they sort before any non-empty text.
			CharSequence a = lhs.text != null ? lhs.text : "";
			CharSequence b = rhs.text != null ? rhs.text : "";
			return cmp.compare(a.toString(), b.toString());
		}
	}
	
	public static class MenuItemsAdapter extends ArrayAdapter<MenuItem> {

		private int colorEnabled;
		private int colorDisabled;
		
		public MenuItemsAdapter(Context context, int resource, MenuItem[] objects) {
			super(context, resource, android.R.id.text1, objects);
			this.colorEnabled = context.getResources().getColor(com.bellenor.bellenor.R.color.text_primary);
			this.colorDisabled = context.getResources().getColor(com.bellenor.bellenor.R.color.text_tertiary);
		}
		
		@Override
		@Nullable
		public MenuItem getItem(int position) {
			return super.getItem(position);
		}
		
		@Override
		public long getItemId(int position) {
			return position;
		}
		
		@Override
		public boolean hasStableIds() {
			return true;
		}
		
		@NotNull
		@Override
		public View getView(int position, @Nullable View convertView, @NotNull ViewGroup parent) {
			View v = super.getView(position, convertView, parent);
			// If text1 in the row layout is not a TextView, the cast throws and the row keeps its
			// default text color.
			try {
				TextView tv = v.findViewById(android.R.id.text1);
				if (tv != null) {
					if (isEnabled(position)) {
						tv.setTextColor(colorEnabled);
					} else {
						tv.setTextColor(colorDisabled);
					}
				}
			} catch (ClassCastException e) {
				// swallow
			}
			return v;
		}
		
		@Override
		public boolean isEnabled(int position) {
			// Disabled items are not clickable in the list, and getView draws them in the tertiary
			// color.
			return !getItem(position).disabled;
		}
	}

	private final ArrayList<MenuItem> items = new ArrayList<MenuItem>();
	private CharSequence title;
	private CharSequence message;
	private OnClickListener listener;
	private final Context context;
	
	public interface OnClickListener {
		void onClick(int id);
	}
	
	public ContextMenuDialog(Context context) {
		this.context = context;
	}
	
	public ContextMenuDialog title(CharSequence title) {
		this.title = title;
		return this;
	}
	
	public ContextMenuDialog title(int titleRes) {
		return title(context.getString(titleRes));
	}

	public ContextMenuDialog message(CharSequence message) {
		this.message = message;
		return this;
	}
	
	public ContextMenuDialog message(int messageRes) {
		return message(context.getString(messageRes));
	}
	
	public ContextMenuDialog addItem(int id, CharSequence text, boolean enabled) {
		MenuItem item = new MenuItem();
		item.id = id;
		item.text = text;
		item.disabled = !enabled;
		items.add(item);
		return this;
	}
	
	public ContextMenuDialog addItem(int id, int textRes, boolean enabled) {
		return addItem(id, context.getString(textRes), enabled);
	}

	public ContextMenuDialog addItem(int id, CharSequence text) {
		return addItem(id, text, true);
	}

	public ContextMenuDialog addItem(int id, int textRes) {
		return addItem(id, textRes, true);
	}
	
	public ContextMenuDialog listener(OnClickListener listener) {
		this.listener = listener;
		return this;
	}
	
	public boolean show() {
		// With no items, no dialog is built and the call returns false.
		if (items.isEmpty()) {
			return false;
		}
		MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
		if (!TextUtils.isEmpty(title)) {
			builder.setTitle(title);
		}
		if (!TextUtils.isEmpty(message)) {
			builder.setMessage(message);
		}
		// Looks up the row layout that the theme's AppCompat alert dialog style uses for list
		// items, and falls back to the platform's single-line item layout when the theme supplies
		// none.
		TypedArray a = context.obtainStyledAttributes(null, R.styleable.AlertDialog, R.attr.alertDialogStyle, 0);
		int layoutId = 0;
		if (a != null) {
			layoutId = a.getResourceId(R.styleable.AlertDialog_listItemLayout, 0);
			a.recycle();
		}
		if (layoutId == 0) {
			layoutId = android.R.layout.simple_list_item_1;
		}
		builder.setAdapter(new MenuItemsAdapter(context, layoutId, items.toArray(new MenuItem[items.size()])), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// which is a list position; it is checked against the items list and then mapped
				// back to the caller's item id.
				if (which >= 0 && which < items.size() && listener != null) {
					listener.onClick(items.get(which).id);
				}
			}
		});
		builder.show();
		return true;
	}
	
	public void sort() {
		// Uses the default locale's collator, so the order follows that locale's rules rather than
		// plain character codes.
		Collections.sort(items, new MenuItemComparator());
	}
}
