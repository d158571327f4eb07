/*
 * Binds the fragment_live_events layout to six final fields: four text views, a linear layout and
 * a recycler view. Both inflate overloads end in bind, which resolves btnAll, btnLive, btnRecent,
 * btnUpcoming, llFilters and rvMatches in that order and passes them, with the root, to the
 * private constructor. A binding thus exists only when all six views were found; otherwise the
 * first missing ID is reported in a NullPointerException.
 */
package com.example.flixbdiptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.flixbdiptv.R;

public final class FragmentLiveEventsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAll;

  @NonNull
  public final TextView btnLive;

  @NonNull
  public final TextView btnRecent;

  @NonNull
  public final TextView btnUpcoming;

  @NonNull
  public final LinearLayout llFilters;

  @NonNull
  public final RecyclerView rvMatches;

  /**
   * Private, so bind is the only path to an instance, and the non-null checks there cover every
   * argument.
   */
  private FragmentLiveEventsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAll,
      @NonNull TextView btnLive, @NonNull TextView btnRecent, @NonNull TextView btnUpcoming,
      @NonNull LinearLayout llFilters, @NonNull RecyclerView rvMatches) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnLive = btnLive;
    this.btnRecent = btnRecent;
    this.btnUpcoming = btnUpcoming;
    this.llFilters = llFilters;
    this.rvMatches = rvMatches;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout parameters from the layout file are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own view, as bind expects;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_live_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveEventsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id left at the ID being searched for.
    missingId: {
      id = R.id.btnAll;
      TextView btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btnLive;
      TextView btnLive = ViewBindings.findChildViewById(rootView, id);
      if (btnLive == null) {
        break missingId;
      }

      id = R.id.btnRecent;
      TextView btnRecent = ViewBindings.findChildViewById(rootView, id);
      if (btnRecent == null) {
        break missingId;
      }

      id = R.id.btnUpcoming;
      TextView btnUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (btnUpcoming == null) {
        break missingId;
      }

      id = R.id.llFilters;
      LinearLayout llFilters = ViewBindings.findChildViewById(rootView, id);
      if (llFilters == null) {
        break missingId;
      }

      id = R.id.rvMatches;
      RecyclerView rvMatches = ViewBindings.findChildViewById(rootView, id);
      if (rvMatches == null) {
        break missingId;
      }

      // Also requires the layout root to be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new FragmentLiveEventsBinding((ConstraintLayout) rootView, btnAll, btnLive, btnRecent,
          btnUpcoming, llFilters, rvMatches);
    }
    // Example: a layout lacking btnRecent stops after btnLive and the message names btnRecent;
    // btnUpcoming, llFilters and rvMatches are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
