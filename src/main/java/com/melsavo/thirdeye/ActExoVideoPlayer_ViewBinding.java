/*
 * Binds ActExoVideoPlayer's player view and close icon under a source view and routes clicks on
 * the close icon to onViewClicked. The close icon is looked up once and serves both as the field,
 * through castView, and as the click source. unbind clears both fields, removes the listener and
 * throws IllegalStateException on a second call.
 */
package com.melsavo.thirdeye;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.potyvideo.library.AndExoPlayerView;

public class ActExoVideoPlayer_ViewBinding implements Unbinder {
  private ActExoVideoPlayer target;

  private View ivCloseView;

  @UiThread
  public ActExoVideoPlayer_ViewBinding(ActExoVideoPlayer target) {
    // The decor view is the root of the activity window, so the ids are searched across all the
    // content set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActExoVideoPlayer_ViewBinding(final ActExoVideoPlayer target, View source) {
    this.target = target;

    target.andExoPlayerView = Utils.findRequiredViewAsType(source, R.id.andExoPlayerView, "field 'andExoPlayerView'", AndExoPlayerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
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
    ActExoVideoPlayer target = this.target;
    // target doubles as the bound flag: it is set to null right after this check, so only the
    // first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.andExoPlayerView = null;
    target.ivClose = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
