package com.garvevo.alfs;

import com.garvevo.alfs.font.FontBaseActivity;

/**
 * Base of the older main screen (regclientmyl.MainActivity). It adds nothing to FontBaseActivity,
 * which provides go(Class) and m_dataloaddialog.
 */
public abstract class BaseActivity extends FontBaseActivity {
}
