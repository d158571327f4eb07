/*
 * Inflates the main screen layout and looks up its named child views once, keeping each as a final
 * field so callers can reach the toolbar, ad area, content container and bottom-navigation views
 * without repeated lookups. Both inflate methods build the view tree and pass its root to bind.
 * bind resolves each id in a fixed order and constructs the binding only when every lookup
 * succeeds. The first id with no matching view stops the lookup and is reported by its resource
 * name in a NullPointerException. The root itself is not looked up but cast, so it must be a
 * ConstraintLayout.
 */
package com.example.flixbdiptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.flixbdiptv.R;

/**
 * The binding class for the activity_main layout file
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind passes the same cast root object here and to the main field, so
     * rootView and main always refer to one view.
     */
    private final ConstraintLayout rootView;

    /**
     * Each public field holds a descendant of the root found by its layout id, and none is null,
     * because the constructor is reached only after every lookup in bind has succeeded.
     */
    public final FrameLayout adContainer;

    public final LinearLayout bottomNavigation;

    /**
     * Field names are camel-case forms of the layout ids: iv_categories becomes ivCategories and
     * wrapper_sports becomes wrapperSports, while ids already in camel case such as ivRefresh keep
     * their name.
     */
    public final ImageView ivCategories;

    public final ImageView ivFav;

    public final ImageView ivLive;

    public final ImageView ivRefresh;

    public final ImageView ivSearch;

    public final ImageView ivSports;

    public final ImageView ivStar;

    /**
     * Not looked up by id; bind casts the root view itself, so this is the same object that
     * getRoot returns.
     */
    public final ConstraintLayout main;

    public final FrameLayout mainContainer;

    /**
     * The four navigation containers share their suffixes (categories, fav, live, sports) with the
     * iv_, tv_ and wrapper_ views bound alongside them.
     */
    public final LinearLayout navCategories;

    public final LinearLayout navFav;

    public final LinearLayout navLive;

    public final LinearLayout navSports;

    public final Toolbar toolbar;

    public final TextView tvCategories;

    public final TextView tvFav;

    public final TextView tvLive;

    public final TextView tvMarqueeAd;

    public final TextView tvSports;

    public final TextView tvToolbarTitle;

    public final FrameLayout wrapperCategories;

    public final FrameLayout wrapperFav;

    public final FrameLayout wrapperLive;

    public final FrameLayout wrapperSports;

    /**
     * Private so that only bind creates instances; the argument order here must match the call at
     * the end of bind exactly, since many parameters share a type and a swap would still compile.
     */
    private ActivityMainBinding(ConstraintLayout rootView, FrameLayout adContainer,
            LinearLayout bottomNavigation, ImageView ivCategories, ImageView ivFav, ImageView ivLive,
            ImageView ivRefresh, ImageView ivSearch, ImageView ivSports, ImageView ivStar,
            ConstraintLayout main, FrameLayout mainContainer, LinearLayout navCategories,
            LinearLayout navFav, LinearLayout navLive, LinearLayout navSports, Toolbar toolbar,
            TextView tvCategories, TextView tvFav, TextView tvLive, TextView tvMarqueeAd,
            TextView tvSports, TextView tvToolbarTitle, FrameLayout wrapperCategories,
            FrameLayout wrapperFav, FrameLayout wrapperLive, FrameLayout wrapperSports) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.bottomNavigation = bottomNavigation;
        this.ivCategories = ivCategories;
        this.ivFav = ivFav;
        this.ivLive = ivLive;
        this.ivRefresh = ivRefresh;
        this.ivSearch = ivSearch;
        this.ivSports = ivSports;
        this.ivStar = ivStar;
        this.main = main;
        this.mainContainer = mainContainer;
        this.navCategories = navCategories;
        this.navFav = navFav;
        this.navLive = navLive;
        this.navSports = navSports;
        this.toolbar = toolbar;
        this.tvCategories = tvCategories;
        this.tvFav = tvFav;
        this.tvLive = tvLive;
        this.tvMarqueeAd = tvMarqueeAd;
        this.tvSports = tvSports;
        this.tvToolbarTitle = tvToolbarTitle;
        this.wrapperCategories = wrapperCategories;
        this.wrapperFav = wrapperFav;
        this.wrapperLive = wrapperLive;
        this.wrapperSports = wrapperSports;
    }

    /**
     * Gives the view to hand to the framework, for example to an activity's content view, once the
     * binding is built.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the inflater has no parent from which to build
     * the root's layout params.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the root is added to it with
     * addView after inflation.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so the call returns the layout's own root rather
        // than the parent; attachment is then done by hand above, and the parent is still passed
        // so the root's layout params can be generated from it.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on an already inflated view tree, so it can also wrap a view that was inflated
     * elsewhere, provided that tree contains every id checked below.
     */
    public static ActivityMainBinding bind(View rootView) {
        // Updated before each lookup, so when a lookup fails this still holds the id that was not
        // found and the code after the block can name it.
        int id;
        // Any break leaves this labeled block and falls through to the exception below; the only
        // way out with a result is the return at its end.
        missingId: {
            id = R.id.adContainer;
            // ViewBindings.findChildViewById searches the descendants of rootView for the id and
            // returns null when no view has it; the result is assigned to the field type without a
            // check, so a view of a different class under that id would fail with a
            // ClassCastException instead.
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.bottomNavigation;
            LinearLayout bottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }

            id = R.id.iv_categories;
            ImageView ivCategories = ViewBindings.findChildViewById(rootView, id);
            if (ivCategories == null) {
                break missingId;
            }

            id = R.id.iv_fav;
            ImageView ivFav = ViewBindings.findChildViewById(rootView, id);
            if (ivFav == null) {
                break missingId;
            }

            id = R.id.iv_live;
            ImageView ivLive = ViewBindings.findChildViewById(rootView, id);
            if (ivLive == null) {
                break missingId;
            }

            id = R.id.ivRefresh;
            ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
            if (ivRefresh == null) {
                break missingId;
            }

            id = R.id.ivSearch;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.iv_sports;
            ImageView ivSports = ViewBindings.findChildViewById(rootView, id);
            if (ivSports == null) {
                break missingId;
            }

            id = R.id.ivStar;
            ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
            if (ivStar == null) {
                break missingId;
            }

            // The cast runs after the first nine lookups, so a root that is not a ConstraintLayout
            // but contains those views fails here with a ClassCastException rather than the
            // missing-view exception.
            ConstraintLayout main = (ConstraintLayout) rootView;

            // The layout id uses an underscore (main_container) while the field is mainContainer.
            id = R.id.main_container;
            FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainContainer == null) {
                break missingId;
            }

            id = R.id.nav_categories;
            LinearLayout navCategories = ViewBindings.findChildViewById(rootView, id);
            if (navCategories == null) {
                break missingId;
            }

            id = R.id.nav_fav;
            LinearLayout navFav = ViewBindings.findChildViewById(rootView, id);
            if (navFav == null) {
                break missingId;
            }

            id = R.id.nav_live;
            LinearLayout navLive = ViewBindings.findChildViewById(rootView, id);
            if (navLive == null) {
                break missingId;
            }

            id = R.id.nav_sports;
            LinearLayout navSports = ViewBindings.findChildViewById(rootView, id);
            if (navSports == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_categories;
            TextView tvCategories = ViewBindings.findChildViewById(rootView, id);
            if (tvCategories == null) {
                break missingId;
            }

            id = R.id.tv_fav;
            TextView tvFav = ViewBindings.findChildViewById(rootView, id);
            if (tvFav == null) {
                break missingId;
            }

            id = R.id.tv_live;
            TextView tvLive = ViewBindings.findChildViewById(rootView, id);
            if (tvLive == null) {
                break missingId;
            }

            id = R.id.tvMarqueeAd;
            TextView tvMarqueeAd = ViewBindings.findChildViewById(rootView, id);
            if (tvMarqueeAd == null) {
                break missingId;
            }

            id = R.id.tv_sports;
            TextView tvSports = ViewBindings.findChildViewById(rootView, id);
            if (tvSports == null) {
                break missingId;
            }

            id = R.id.tvToolbarTitle;
            TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            id = R.id.wrapper_categories;
            FrameLayout wrapperCategories = ViewBindings.findChildViewById(rootView, id);
            if (wrapperCategories == null) {
                break missingId;
            }

            id = R.id.wrapper_fav;
            FrameLayout wrapperFav = ViewBindings.findChildViewById(rootView, id);
            if (wrapperFav == null) {
                break missingId;
            }

            id = R.id.wrapper_live;
            FrameLayout wrapperLive = ViewBindings.findChildViewById(rootView, id);
            if (wrapperLive == null) {
                break missingId;
            }

            id = R.id.wrapper_sports;
            FrameLayout wrapperSports = ViewBindings.findChildViewById(rootView, id);
            if (wrapperSports == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as main, matching the
            // constructor's first and eleventh parameters.
            return new ActivityMainBinding((ConstraintLayout) rootView, adContainer,
                    bottomNavigation, ivCategories, ivFav, ivLive, ivRefresh, ivSearch, ivSports,
                    ivStar, main, mainContainer, navCategories, navFav, navLive, navSports, toolbar,
                    tvCategories, tvFav, tvLive, tvMarqueeAd, tvSports, tvToolbarTitle,
                    wrapperCategories, wrapperFav, wrapperLive, wrapperSports);
        }
        // getResourceName returns the full name in package:type/entry form, so a missing toolbar
        // would be reported as com.example.flixbdiptv:id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is reported, because lookup stops at the first break; a
        // layout missing several ids needs repeated runs to find them all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
