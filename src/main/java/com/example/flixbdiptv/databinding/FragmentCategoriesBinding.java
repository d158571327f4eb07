/*
 * Binds the fragment_categories layout to five final fields: an image view, a linear layout, two
 * recycler views and a text view. inflate produces the root and always passes it to bind, which
 * finds each child by ID in order. It builds the binding only when all five exist; the first
 * missing one ends binding with an exception naming its ID. The binding holds view references only
 * and keeps no other state.
 */
package com.example.flixbdiptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.flixbdiptv.R;

public final class FragmentCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBackToCategories;

  @NonNull
  public final LinearLayout categoryHeader;

  /**
   * rvCategories and rvChannels share the RecyclerView type, so only the IDs used in bind tell
   * them apart.
   */
  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final RecyclerView rvChannels;

  @NonNull
  public final TextView tvCategoryName;

  private FragmentCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBackToCategories, @NonNull LinearLayout categoryHeader,
      @NonNull RecyclerView rvCategories, @NonNull RecyclerView rvChannels,
      @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.btnBackToCategories = btnBackToCategories;
    this.categoryHeader = categoryHeader;
    this.rvCategories = rvCategories;
    this.rvChannels = rvChannels;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own top view for bind while still using parent for
    // layout parameters; if attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoriesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every null lookup breaks here with id still set, so the code after the block always knows
    // which view was missing.
    missingId: {
      id = R.id.btnBackToCategories;
      ImageView btnBackToCategories = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToCategories == null) {
        break missingId;
      }

      id = R.id.categoryHeader;
      LinearLayout categoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (categoryHeader == null) {
        break missingId;
      }

      id = R.id.rvCategories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.rvChannels;
      RecyclerView rvChannels = ViewBindings.findChildViewById(rootView, id);
      if (rvChannels == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout top element; any other type throws
      // ClassCastException even though every child was found.
      return new FragmentCategoriesBinding((ConstraintLayout) rootView, btnBackToCategories,
          categoryHeader, rvCategories, rvChannels, tvCategoryName);
    }
    // Example: with rvChannels missing, id equals R.id.rvChannels and getResourceName yields a
    // name like com.example.flixbdiptv:id/rvChannels for the message; tvCategoryName is not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
