/*
 * Immutable pair of an action id and a display title; toString returns the title so an
 * ArrayAdapter row shows it.
 */
package base.common.app.popup;

public class ActionPopupItem {
	private final int actionId;
	private final String title;

	public ActionPopupItem(int actionId, String title) {
		this.actionId = actionId;
		this.title = title;
	}

	public int getActionId() {
		return actionId;
	}

	public String getTitle() {
		return title;
	}

	@Override
	public String toString() {
		return title;
	}
}
