package com.fenlemex.xrayscannerprank;

import android.app.Activity;

/**
 * The screen that Home's Start button opens; Home calls nothing on it.
 */
public class MenuActivity extends Activity {
}
