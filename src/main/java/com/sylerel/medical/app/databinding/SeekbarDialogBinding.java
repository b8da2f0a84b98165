/*
 * Binds the seekbar dialog layout, a LinearLayout root holding an icon ImageView and a SeekBar.
 * inflate creates the layout and passes its root to bind; bind finds both children in order and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.sylerel.medical.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylerel.medical.app.R;

public final class SeekbarDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SeekBar seekbar;

  /**
   * Private; bind is the only caller and supplies references already checked for null.
   */
  private SeekbarDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull SeekBar seekbar) {
    this.rootView = rootView;
    this.icon = icon;
    this.seekbar = seekbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeekbarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeekbarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root itself is returned; a non-null parent then only lends
    // layout params unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.seekbar_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeekbarDialogBinding bind(@NonNull View rootView) {
    int id;
    // The icon is checked before the seekbar, so with both absent the error names icon; id holds
    // whichever lookup failed.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new SeekbarDialogBinding((LinearLayout) rootView, icon, seekbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
