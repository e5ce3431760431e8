package com.zensalin.photocollage.ui.editor;

class ApplyTextRunnable implements Runnable {
    final EditorActivity activity;
    final String text;

    ApplyTextRunnable(final EditorActivity activity, final String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        // Calls onImageSaved with the stored string, deferred as a Runnable.
        activity.onImageSaved(text);
    }
}
