/*
 * Butter Knife binding that fills AboutActivity's topBar and version fields from the given root
 * view.
 */
package com.lormerex.zz.logotb.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.lormerex.zz.logotb.R;

public class AboutActivity_ViewBinding implements Unbinder {

  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    // Each lookup is required, so a layout that lacks either id or holds the wrong view type fails
    // here at bind time.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.version = Utils.findRequiredViewAsType(source
        , R.id.version, "field 'version'", TextView.class);
  }

  @Override
  public void unbind() {
    // Nothing is released here.
  }
}
