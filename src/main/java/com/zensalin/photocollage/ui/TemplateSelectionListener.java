/*
 * Applies the frame-count filter picked in the popup. It reads the chosen item, closes the popup,
 * puts the item title on frameCountView, rebuilds shownTemplates from allTemplates and hands that
 * list to the adapter. selectedFrameCount records the active filter, with 0 meaning no filter.
 */
package com.zensalin.photocollage.ui;

import base.common.app.popup.ActionPopup;
import base.common.app.popup.ActionPopupItem;

import com.zensalin.photocollage.model.TemplateItem;

class TemplateSelectionListener implements ActionPopup.OnActionItemClickListener {
    final TemplateActivity activity;

    TemplateSelectionListener(final TemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ActionPopup popup, int position, int type) {
        final ActionPopupItem item = activity.frameCountPopup.getActionItem(position);
        activity.frameCountPopup.dismiss();

        activity.frameCountView.setText(item.getTitle());

        // Action id 0 shows all templates, any other id only those with that many photos
        if (item.getActionId() == 0) {
            // shownTemplates is cleared and refilled in place, so the adapter receives the same
            // list object each time.
            activity.shownTemplates.clear();
            activity.shownTemplates.addAll(activity.allTemplates);
            activity.selectedFrameCount = 0;
        } else {
            activity.shownTemplates.clear();
            activity.selectedFrameCount = item.getActionId();

            for (TemplateItem template : activity.allTemplates) {
                // Example: with action id 3, a template holding 3 photo items is kept and one
                // holding 4 is dropped. If none match, the adapter gets an empty list.
                if (template.getPhotoItemList().size() == item.getActionId()) {
                    activity.shownTemplates.add(template);
                }
            }
        }

        activity.templateAdapter.setItems(activity.shownTemplates);
    }
}
