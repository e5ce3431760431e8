/*
 * Empty AppCompatActivity subclass used as the common parent of several screens.
 */
package com.zensalin.photocollage.ui;

import android.support.v7.app.AppCompatActivity;

public class BaseFragmentActivity extends AppCompatActivity {
}
