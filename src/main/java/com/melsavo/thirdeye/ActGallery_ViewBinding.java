/*
 * Binds ActGallery's ten annotated fields to views found by id under a source view, and sends
 * clicks on both the back icon and the title to ActGallery.onViewClicked. The two clickable views
 * are kept in their own fields so unbind can detach their listeners. unbind sets every bound field
 * to null, works once per binding and throws IllegalStateException if called again. The AdView is
 * not bound here; ActGallery looks it up with findViewById.
 */
package com.melsavo.thirdeye;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActGallery_ViewBinding implements Unbinder {
  private ActGallery target;

  private View ivBackView;

  private View tvTitleView;

  @UiThread
  public ActGallery_ViewBinding(ActGallery target) {
    // Using the decor view means the ids are searched across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActGallery_ViewBinding(final ActGallery target, View source) {
    this.target = target;

    View view;
    // For a clickable field the view is found once and then type-checked by castView, so a wrong
    // widget type in the layout fails here with the quoted field name.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title gets the same handler as the back icon; onViewClicked tells the two apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and type-checked in one call, so a missing id fails
    // right away instead of leaving a null field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.ivNoRecordIcon = Utils.findRequiredViewAsType(source, R.id.ivNoRecordIcon, "field 'ivNoRecordIcon'", ImageView.class);
    target.tvNoRecord = Utils.findRequiredViewAsType(source, R.id.tvNoRecord, "field 'tvNoRecord'", TextView.class);
    target.llNoRecord = Utils.findRequiredViewAsType(source, R.id.llNoRecord, "field 'llNoRecord'", LinearLayout.class);
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rlProgress, "field 'rlProgress'", RelativeLayout.class);
    target.cardBanner = Utils.findRequiredViewAsType(source, R.id.cardBanner, "field 'cardBanner'", CardView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvTitleBanner = Utils.findRequiredViewAsType(source, R.id.tvTitleBanner, "field 'tvTitleBanner'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActGallery target = this.target;
    // target is cleared right after this check, so a second unbind throws IllegalStateException
    // here instead of failing on the cleared listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.mRecyclerView = null;
    target.ivNoRecordIcon = null;
    target.tvNoRecord = null;
    target.llNoRecord = null;
    target.rlProgress = null;
    target.cardBanner = null;
    target.ivIcon = null;
    target.tvTitleBanner = null;

    // Removing the listeners drops the references they hold to the activity through target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
  }
}
