/*
 * Links ActAppUseInstruction's annotated fields to views found by id under a source view, and
 * forwards clicks on btnGo to its onViewClicked. The one-argument constructor uses the window's
 * decor view as the source. unbind clears the fields and the listener, and a second call throws
 * IllegalStateException.
 */
package com.melsavo.thirdeye;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActAppUseInstruction_ViewBinding implements Unbinder {
  private ActAppUseInstruction target;

  private View btnGoView;

  @UiThread
  public ActAppUseInstruction_ViewBinding(ActAppUseInstruction target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActAppUseInstruction_ViewBinding(final ActAppUseInstruction target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted description if the id is missing or the view
    // has another type, so the layout must contain all three views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvHtmlContain2 = Utils.findRequiredViewAsType(source, R.id.tvHtmlContain_2, "field 'tvHtmlContain2'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnGo, "method 'onViewClicked'");
    btnGoView = view;
    // DebouncingOnClickListener filters repeated taps that arrive together, so one burst of taps
    // cannot start the terms screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActAppUseInstruction target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.tvHtmlContain2 = null;

    // btnGoView is kept only so its listener can be removed here, which drops the listener's
    // reference to the activity.
    btnGoView.setOnClickListener(null);
    btnGoView = null;
  }
}
