/*
 * Binds the views of the activity_player layout to typed final fields so callers reach them
 * without their own lookups. Either inflate overload inflates the layout and hands the root to
 * bind. bind resolves ten child views by ID in a fixed order and passes them, with the root, to
 * the private constructor. A binding therefore exists only once every listed view has been found;
 * the first missing one stops the lookup and raises an exception naming that ID.
 */
package com.example.flixbdiptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.flixbdiptv.R;

public final class ActivityPlayerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View borderBox;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final ConstraintLayout offlineContainer;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvLinks;

  @NonNull
  public final RecyclerView rvMoreChannels;

  @NonNull
  public final View tealBar;

  @NonNull
  public final TextView tvNotice;

  /**
   * Private, so bind is the only way to build a binding; every argument must already be non-null,
   * which bind ensures by checking each lookup first.
   */
  private ActivityPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull View borderBox,
      @NonNull LinearLayout llNotice, @NonNull ConstraintLayout offlineContainer,
      @NonNull FrameLayout playerContainer, @NonNull PlayerView playerView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvLinks,
      @NonNull RecyclerView rvMoreChannels, @NonNull View tealBar, @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.borderBox = borderBox;
    this.llNotice = llNotice;
    this.offlineContainer = offlineContainer;
    this.playerContainer = playerContainer;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.rvLinks = rvLinks;
    this.rvMoreChannels = rvMoreChannels;
    this.tealBar = tealBar;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout parameters are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true needs a non-null parent, because parent.addView is called
   * directly and a null parent would throw.
   */
  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater even when attaching, so parent only supplies layout
    // parameters here. The attach happens below so that bind still receives the layout's own root
    // rather than the parent, which an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view of this layout; the root must be a ConstraintLayout or the
   * cast at the end throws ClassCastException.
   */
  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still set
    // to the ID that was being searched for.
    missingId: {
      id = R.id.borderBox;
      View borderBox = ViewBindings.findChildViewById(rootView, id);
      if (borderBox == null) {
        break missingId;
      }

      id = R.id.llNotice;
      LinearLayout llNotice = ViewBindings.findChildViewById(rootView, id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.offlineContainer;
      ConstraintLayout offlineContainer = ViewBindings.findChildViewById(rootView, id);
      if (offlineContainer == null) {
        break missingId;
      }

      id = R.id.playerContainer;
      FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvLinks;
      RecyclerView rvLinks = ViewBindings.findChildViewById(rootView, id);
      if (rvLinks == null) {
        break missingId;
      }

      id = R.id.rvMoreChannels;
      RecyclerView rvMoreChannels = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreChannels == null) {
        break missingId;
      }

      id = R.id.tealBar;
      View tealBar = ViewBindings.findChildViewById(rootView, id);
      if (tealBar == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new ActivityPlayerBinding((ConstraintLayout) rootView, borderBox, llNotice,
          offlineContainer, playerContainer, playerView, progressBar, rvLinks, rvMoreChannels,
          tealBar, tvNotice);
    }
    // Example: if tvNotice is absent, id still holds R.id.tvNotice, and the message reads like
    // Missing required view with ID: com.example.flixbdiptv:id/tvNotice, since getResourceName
    // returns package, type and entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported; later ones are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
