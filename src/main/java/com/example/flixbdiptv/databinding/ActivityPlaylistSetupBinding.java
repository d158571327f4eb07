/*
 * Binds the three text views of the activity_playlist_setup layout to final fields. Either inflate
 * overload inflates the layout and passes its root to bind, which looks up btnNewM3U, btnNewXtream
 * and tvTitle in that order. It builds the binding only when all three exist; otherwise it throws,
 * naming the first missing ID.
 */
package com.example.flixbdiptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.flixbdiptv.R;

public final class ActivityPlaylistSetupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNewM3U;

  @NonNull
  public final TextView btnNewXtream;

  @NonNull
  public final TextView tvTitle;

  private ActivityPlaylistSetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNewM3U, @NonNull TextView btnNewXtream, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNewM3U = btnNewM3U;
    this.btnNewXtream = btnNewXtream;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaylistSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaylistSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by hand after inflating, so the returned view is the layout root
    // and not parent; with attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_playlist_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaylistSetupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnNewM3U;
      TextView btnNewM3U = ViewBindings.findChildViewById(rootView, id);
      if (btnNewM3U == null) {
        break missingId;
      }

      id = R.id.btnNewXtream;
      TextView btnNewXtream = ViewBindings.findChildViewById(rootView, id);
      if (btnNewXtream == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityPlaylistSetupBinding((ConstraintLayout) rootView, btnNewM3U, btnNewXtream,
          tvTitle);
    }
    // id still holds the ID of the lookup that failed, e.g. R.id.btnNewXtream when only btnNewM3U
    // was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
