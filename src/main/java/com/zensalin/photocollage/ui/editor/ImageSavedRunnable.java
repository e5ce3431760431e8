/*
 * Carries an editor and a saved file path, so onImageSaved can be posted to run later on the
 * view's thread.
 */
package com.zensalin.photocollage.ui.editor;

class ImageSavedRunnable implements Runnable {
    final EditorActivity activity;
    final String path;

    ImageSavedRunnable(final EditorActivity activity, final String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        // Calls onImageSaved with the stored path, deferred as a Runnable.
        activity.onImageSaved(path);
    }
}
