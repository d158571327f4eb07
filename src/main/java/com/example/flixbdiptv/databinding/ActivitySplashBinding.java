/*
 * Binds the activity_splash layout's two image views, a frame container and a footer text view to
 * final fields. Inflation goes through inflate, which always hands the layout root to bind. bind
 * resolves the four children in declaration order and constructs the binding only after all are
 * found, so a binding never holds a null view. A missing child stops the lookup and throws with
 * that child's resource name.
 */
package com.example.flixbdiptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.flixbdiptv.R;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRotatingBorder;

  @NonNull
  public final ImageView ivSplashLogo;

  @NonNull
  public final FrameLayout logoContainer;

  @NonNull
  public final TextView tvFooter;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRotatingBorder, @NonNull ImageView ivSplashLogo,
      @NonNull FrameLayout logoContainer, @NonNull TextView tvFooter) {
    this.rootView = rootView;
    this.ivRotatingBorder = ivRotatingBorder;
    this.ivSplashLogo = ivSplashLogo;
    this.logoContainer = logoContainer;
    this.tvFooter = tvFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches itself, so root is this layout's own top view, while passing
    // parent still lets its layout parameters apply. attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id left at the failing ID; the block cannot
    // be left normally because it ends in a return.
    missingId: {
      id = R.id.ivRotatingBorder;
      ImageView ivRotatingBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivRotatingBorder == null) {
        break missingId;
      }

      id = R.id.ivSplashLogo;
      ImageView ivSplashLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashLogo == null) {
        break missingId;
      }

      id = R.id.logoContainer;
      FrameLayout logoContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoContainer == null) {
        break missingId;
      }

      id = R.id.tvFooter;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, ivRotatingBorder, ivSplashLogo,
          logoContainer, tvFooter);
    }
    // Example: a layout lacking logoContainer stops after ivSplashLogo is found, and the message
    // names logoContainer; tvFooter is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
