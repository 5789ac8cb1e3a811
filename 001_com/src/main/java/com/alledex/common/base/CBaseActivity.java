package com.alledex.common.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the app's screens.
 */
public class CBaseActivity extends AppCompatActivity {
}
