/*
 * Wraps ListPopupWindow as a modal list of ActionPopupItem entries and turns raw list clicks and
 * dismissals into two narrower callbacks. Items go into an ArrayAdapter that backs the list, and
 * each row shows the item's toString. A click is looked up by position to find the item's action
 * id. That id is passed, with the popup and the position, to the registered listener.
 */
package base.common.app.popup;

import android.content.Context;
import android.view.View;
import android.widget.*;

public class ActionPopup extends ListPopupWindow implements AdapterView.OnItemClickListener, PopupWindow.OnDismissListener {
	public interface OnActionItemClickListener {
		void onItemClick(ActionPopup popup, int position, int actionId);
	}

	public interface OnDismissListener {
		void onDismiss();
	}

	private final ArrayAdapter<ActionPopupItem> items;
	private OnActionItemClickListener itemClickListener;
	private OnDismissListener dismissListener;

	public ActionPopup(Context context) {
		super(context);
		items = new ArrayAdapter<ActionPopupItem>(context, android.R.layout.simple_list_item_1);
		setAdapter(items);
		setModal(true);
		setOnItemClickListener(this);
		// Registered on the superclass, because the public setOnDismissListener below only stores
		// the narrower callback and never reaches the framework method.
		super.setOnDismissListener(this);
	}

	public void addActionItem(ActionPopupItem item) {
		items.add(item);
	}

	public ActionPopupItem getActionItem(int position) {
		return items.getItem(position);
	}

	public void setOnActionItemClickListener(OnActionItemClickListener listener) {
		itemClickListener = listener;
	}

	public void setOnDismissListener(OnDismissListener listener) {
		dismissListener = listener;
	}

	/**
	 * The anchor is set before showing because ListPopupWindow positions itself relative to the
	 * anchor view.
	 */
	public void show(View anchor) {
		setAnchorView(anchor);
		show();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Both callbacks must be set before the popup is shown, since they are called here and in
		// onDismiss without a null check.
		itemClickListener.onItemClick(this, position, getActionItem(position).getActionId());
	}

	@Override
	public void onDismiss() {
		dismissListener.onDismiss();
	}
}
