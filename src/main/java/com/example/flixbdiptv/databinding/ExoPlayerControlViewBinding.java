/*
 * Binds the exo_player_control_view layout to seventeen typed fields, made up of layouts, image
 * views, image buttons, text views and a media3 DefaultTimeBar. bind looks up the children in a
 * fixed order and passes them, with the root, to the private constructor, so every field is
 * non-null once a binding exists. Five of the IDs come from the media3 UI library's resource class
 * rather than the app's, so the layout must declare those views under the library's IDs. Any
 * missing view aborts binding with an exception that names it.
 */
package com.example.flixbdiptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.DefaultTimeBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.flixbdiptv.R;

public final class ExoPlayerControlViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomButtons;

  @NonNull
  public final ImageView btnAspectRatio;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnCast;

  @NonNull
  public final ImageView btnFullscreenCustom;

  @NonNull
  public final ImageView btnPIP;

  /**
   * Resolved through the app's R.id.exo_duration, unlike the five exo fields that use the
   * library's IDs.
   */
  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageButton exoFfwd;

  @NonNull
  public final ImageButton exoPlayPause;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageButton exoRew;

  @NonNull
  public final ImageView ivVolume;

  @NonNull
  public final ConstraintLayout seekbarContainer;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final LinearLayout topIcons;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind calls it, passing the seventeen children in the same order as the fields.
   */
  private ExoPlayerControlViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomButtons, @NonNull ImageView btnAspectRatio,
      @NonNull ImageView btnBack, @NonNull ImageView btnCast,
      @NonNull ImageView btnFullscreenCustom, @NonNull ImageView btnPIP,
      @NonNull TextView exoDuration, @NonNull ImageButton exoFfwd,
      @NonNull ImageButton exoPlayPause, @NonNull TextView exoPosition,
      @NonNull DefaultTimeBar exoProgress, @NonNull ImageButton exoRew, @NonNull ImageView ivVolume,
      @NonNull ConstraintLayout seekbarContainer, @NonNull ConstraintLayout topBar,
      @NonNull LinearLayout topIcons, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomButtons = bottomButtons;
    this.btnAspectRatio = btnAspectRatio;
    this.btnBack = btnBack;
    this.btnCast = btnCast;
    this.btnFullscreenCustom = btnFullscreenCustom;
    this.btnPIP = btnPIP;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoPlayPause = exoPlayPause;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoRew = exoRew;
    this.ivVolume = ivVolume;
    this.seekbarContainer = seekbarContainer;
    this.topBar = topBar;
    this.topIcons = topIcons;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned root is this layout rather than parent,
    // which bind needs. Attaching is done afterwards and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.exo_player_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoPlayerControlViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On the first lookup that returns null, break skips to the error path with id holding that
    // lookup's ID.
    missingId: {
      id = R.id.bottomButtons;
      ConstraintLayout bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }

      id = R.id.btnAspectRatio;
      ImageView btnAspectRatio = ViewBindings.findChildViewById(rootView, id);
      if (btnAspectRatio == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCast;
      ImageView btnCast = ViewBindings.findChildViewById(rootView, id);
      if (btnCast == null) {
        break missingId;
      }

      // The resource ID is written in snake case, btn_fullscreen_custom, while the field uses
      // camel case, so renaming the ID in the layout means changing this reference.
      id = R.id.btn_fullscreen_custom;
      ImageView btnFullscreenCustom = ViewBindings.findChildViewById(rootView, id);
      if (btnFullscreenCustom == null) {
        break missingId;
      }

      id = R.id.btnPIP;
      ImageView btnPIP = ViewBindings.findChildViewById(rootView, id);
      if (btnPIP == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      // From here through exo_rew, the IDs come from the media3 UI library's R class.
      id = androidx.media3.ui.R.id.exo_ffwd;
      ImageButton exoFfwd = ViewBindings.findChildViewById(rootView, id);
      if (exoFfwd == null) {
        break missingId;
      }

      id = androidx.media3.ui.R.id.exo_play_pause;
      ImageButton exoPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayPause == null) {
        break missingId;
      }

      id = androidx.media3.ui.R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = androidx.media3.ui.R.id.exo_progress;
      // The generic lookup result is cast on assignment, so a view under exo_progress that is not
      // a DefaultTimeBar throws ClassCastException here instead of taking the missing-ID path.
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = androidx.media3.ui.R.id.exo_rew;
      ImageButton exoRew = ViewBindings.findChildViewById(rootView, id);
      if (exoRew == null) {
        break missingId;
      }

      id = R.id.ivVolume;
      ImageView ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      id = R.id.seekbarContainer;
      ConstraintLayout seekbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (seekbarContainer == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.topIcons;
      LinearLayout topIcons = ViewBindings.findChildViewById(rootView, id);
      if (topIcons == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the root cast requires the layout root
      // to be a ConstraintLayout.
      return new ExoPlayerControlViewBinding((ConstraintLayout) rootView, bottomButtons,
          btnAspectRatio, btnBack, btnCast, btnFullscreenCustom, btnPIP, exoDuration, exoFfwd,
          exoPlayPause, exoPosition, exoProgress, exoRew, ivVolume, seekbarContainer, topBar,
          topIcons, tvTitle);
    }
    // Example: if the layout lacks btnPIP, the lookups stop there with id equal to R.id.btnPIP,
    // and the message ends with a name such as com.example.flixbdiptv:id/btnPIP.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, since later lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
