/*
 * Runnable holding a fragment and page position; running it calls showPage with that position, so
 * the switch can be deferred.
 */
package com.zensalin.photocollage.ui.editor;

class ShowPageRunnable implements Runnable {
    final CollageAdFragment fragment;
    final int position;

    ShowPageRunnable(final CollageAdFragment fragment, final int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        fragment.showPage(position);
    }
}
