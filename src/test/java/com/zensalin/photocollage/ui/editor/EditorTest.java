/*
 * Walks the collage editor through a full session: filling frames from the gallery, adding
 * stickers, a background and text, editing entities through their popups, then saving, sharing and
 * clearing. tap sends a down and an up at the given x with y 2, then returns whatever entity the
 * multi-touch view reports as touched.
 */
package com.zensalin.photocollage.ui.editor;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;

import base.common.app.utils.StoragePaths;
import com.photofilter.selfiephotoCollageeditoreffect.R;
import com.zensalin.photocollage.model.TemplateItem;
import com.zensalin.photocollage.multitouch.controller.*;
import com.zensalin.photocollage.ui.*;
import org.junit.Test;

import java.io.File;
import java.util.*;

import static com.zensalin.photocollage.ui.editor.EditorActivity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class EditorTest extends AppTestCase {
	private MultiTouchEntity tap(EditorActivity editor, float x) {
		editor.multiTouchView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 2, 0));
		editor.multiTouchView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 2, 0));
		return editor.multiTouchView.getTouchedEntity();
	}

	@Test
	public void collageIsFilledEditedSavedSharedAndCleared() throws Exception {
		TemplateItem template = new TemplateItem(0, 0, 0.5f, 1, 0.5f, 0, 1, 1);
		EditorActivity editor = start(EditorActivity.class, new Intent().putExtra("template", template));
		File image = writeImage(new File(StoragePaths.PACKAGE_FOLDER));
		ArrayList<String> images = new ArrayList<String>(Arrays.asList(image.getPath()));
		click(editor, R.id.editButton);
		editor.getDialog().findViewById(R.id.galleryView).performClick();
		assertEquals(Intent.ACTION_PICK, next(editor));
		// A cancelled gallery result must change nothing; the three picks that follow must leave
		// no empty frame.
		editor.onActivityResult(RC_GET_GALLERY_IMAGE, RESULT_CANCELED, null);
		for (int i = 0; i < 3; i++) {
			editor.onActivityResult(RC_GET_GALLERY_IMAGE, RESULT_OK, new Intent().setData(Uri.fromFile(image)));
		}
		assertNull(editor.multiTouchView.getEmptyFrame());
		editor.onActivityResult(RC_GET_STICKERS_IMAGE, RESULT_OK, new Intent().putExtra("selectedImages", images));
		editor.onActivityResult(RC_GET_BACKGROUND_IMAGE, RESULT_OK, new Intent().putExtra("selectedImages", images));
		// Empty text content adds no text entity, so tapping at x 2 still hits an image entity
		// without a frame.
		editor.onActivityResult(10000, RESULT_OK, new Intent().putExtra("content", ""));
		assertNull(((ImageEntity) tap(editor, 2)).getFrame());
		editor.onActivityResult(10000, RESULT_OK, new Intent().putExtra("content", "Hi"));

		tap(editor, 2);
		// Text popup position 0 opens the text editor with the current content, and its Yo result
		// replaces the selected entity's text.
		editor.textPopup.onItemClick(null, null, 0, 0);
		assertEquals("Hi", started(editor).getStringExtra("content"));
		editor.onActivityResult(RC_ADD_TEXT_ITEM, RESULT_OK, new Intent().putExtra("content", "Yo"));
		assertEquals("Yo", ((TextEntity) editor.selectedEntity).getState().getText());
		editor.textPopup.onItemClick(null, null, 1, 0);
		tap(editor, 2);
		editor.stickerPopup.onItemClick(null, null, 0, 0);
		tap(editor, editor.multiTouchView.getWidth() - 2);
		// Image popup position 1 on the entity at the right edge must leave an empty frame again.
		editor.imagePopup.onItemClick(null, null, 1, 0);
		assertNotNull(editor.multiTouchView.getEmptyFrame());

		File output = new File(StoragePaths.OUTPUT_FOLDER);
		// A plain file at the output folder's path makes saving fail, and the progress dialog must
		// still close.
		output.createNewFile();
		click(editor, R.id.saveButton);
		assertFalse(editor.progressDialog.isShowing());
		output.delete();
		click(editor, R.id.saveButton);
		// Once that file is removed, saving writes one file and makes one media store insert.
		assertEquals(1, output.list().length);
		assertEquals(1, shadowOf(editor.getContentResolver()).getInsertStatements().size());
		click(editor, R.id.shareButton);
		assertNotNull(((Intent) started(editor).getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));
		click(editor, R.id.clearButton);
		// After the clear is confirmed, a tap hits nothing.
		confirm();
		assertNull(tap(editor, 2));
	}
}
