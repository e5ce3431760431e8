/*
 * Runnable that calls the fragment's showPage with the position captured at construction, so the
 * page switch can be queued and run later.
 */
package com.zensalin.photocollage.ui.editor;

class RefreshPageRunnable implements Runnable {
    final CollageAdFragment fragment;
    final int position;

    RefreshPageRunnable(final CollageAdFragment fragment, final int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        fragment.showPage(position);
    }
}
