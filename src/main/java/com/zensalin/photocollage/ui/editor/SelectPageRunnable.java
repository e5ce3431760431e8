/*
 * Runnable that calls the fragment's showPage with the position given at construction, letting a
 * page selection run later.
 */
package com.zensalin.photocollage.ui.editor;

class SelectPageRunnable implements Runnable {
    final CollageAdFragment fragment;
    final int position;

    SelectPageRunnable(CollageAdFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        fragment.showPage(position);
    }
}
