/*
 * Gives typed access to the mainscreen_activity layout: a ConstraintLayout root plus an
 * AppBarLayout, collapsing toolbar, toolbar and title, a DrawerLayout and
 * MaterialDrawerSliderView, a chip filter bar in a horizontal scroller, an item RecyclerView, a
 * SideIndexView and an image-search button. inflate builds the tree and hands it to bind, which
 * resolves fifteen children in a fixed order and takes the root itself as mainLayout. The holder
 * is built only once every lookup has succeeded; otherwise the first missing id is reported in an
 * exception.
 */
package com.sylerel.medical.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.sylerel.medical.app.R;
import com.sylerel.medical.app.ui.mainscreen.widgets.SideIndexView;
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView;

public final class MainscreenActivityBinding implements ViewBinding {
  /**
   * Same object as mainLayout, since bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton buttonSearchByImage;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final Chip filterFullsearch;

  @NonNull
  public final Chip filterName;

  @NonNull
  public final ChipGroup filtersBar;

  @NonNull
  public final HorizontalScrollView horizontalScrollviewFiltersBar;

  @NonNull
  public final RecyclerView itemList;

  /**
   * Not a child lookup: bind assigns the root view here, so mainLayout and getRoot() return one
   * object.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final SideIndexView sideIndex;

  @NonNull
  public final MaterialDrawerSliderView slider;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private so instances come only from bind, which has checked every argument for null before
   * calling it.
   */
  private MainscreenActivityBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull MaterialButton buttonSearchByImage, @NonNull TextView categoryName,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull Chip filterFullsearch, @NonNull Chip filterName, @NonNull ChipGroup filtersBar,
      @NonNull HorizontalScrollView horizontalScrollviewFiltersBar,
      @NonNull RecyclerView itemList, @NonNull ConstraintLayout mainLayout,
      @NonNull SideIndexView sideIndex, @NonNull MaterialDrawerSliderView slider,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonSearchByImage = buttonSearchByImage;
    this.categoryName = categoryName;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.drawerLayout = drawerLayout;
    this.filterFullsearch = filterFullsearch;
    this.filterName = filterName;
    this.filtersBar = filtersBar;
    this.horizontalScrollviewFiltersBar = horizontalScrollviewFiltersBar;
    this.itemList = itemList;
    this.mainLayout = mainLayout;
    this.sideIndex = sideIndex;
    this.slider = slider;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root that the ViewBinding contract requires; it is the same
    // view bound to mainLayout.
    return rootView;
  }

  @NonNull
  public static MainscreenActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and never attached; the caller places getRoot() into
    // the window or a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainscreenActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the view is added at most once,
    // through addView below; true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.mainscreen_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainscreenActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores id before its lookup, so a null result breaks out with id naming that view;
    // lookups stop at the first miss, e.g. if both filterName and slider are absent the message
    // names filterName.
    missingId: {
      id = R.id.app_bar;
      // ViewBindings.findChildViewById searches the root's children and their descendants but not
      // the root itself.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.buttonSearchByImage;
      MaterialButton buttonSearchByImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearchByImage == null) {
        break missingId;
      }

      id = R.id.categoryName;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // Lookup order only affects which id is reported when several are missing; it does not
      // follow the view hierarchy.
      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.filterFullsearch;
      Chip filterFullsearch = ViewBindings.findChildViewById(rootView, id);
      if (filterFullsearch == null) {
        break missingId;
      }

      id = R.id.filterName;
      Chip filterName = ViewBindings.findChildViewById(rootView, id);
      if (filterName == null) {
        break missingId;
      }

      id = R.id.filtersBar;
      ChipGroup filtersBar = ViewBindings.findChildViewById(rootView, id);
      if (filtersBar == null) {
        break missingId;
      }

      id = R.id.horizontalScrollviewFiltersBar;
      HorizontalScrollView horizontalScrollviewFiltersBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollviewFiltersBar == null) {
        break missingId;
      }

      id = R.id.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      // mainLayout is the root view itself, which findChildViewById would never return because it
      // only searches the root's children, so it is cast directly and needs no null check; id is
      // left unchanged.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.side_index;
      SideIndexView sideIndex = ViewBindings.findChildViewById(rootView, id);
      if (sideIndex == null) {
        break missingId;
      }

      id = R.id.slider;
      MaterialDrawerSliderView slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast for mainLayout already confirmed the root type, so this one cannot fail; both
      // fields end up referencing the same view.
      return new MainscreenActivityBinding((ConstraintLayout) rootView, appBar,
          buttonSearchByImage, categoryName, collapsingToolbar, coordinatorLayout, drawerLayout,
          filterFullsearch, filterName, filtersBar, horizontalScrollviewFiltersBar, itemList,
          mainLayout, sideIndex, slider, toolbar, toolbarTitle);
    }
    // getResourceName yields a full name such as package:id/toolbar_title, so the message
    // identifies the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
