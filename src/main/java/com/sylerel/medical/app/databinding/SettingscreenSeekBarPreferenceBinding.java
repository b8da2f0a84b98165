/*
 * Binds the seek-bar preference row layout, whose RelativeLayout root holds an example text, a
 * LinearLayout bar container and a SeekBar. inflate builds the layout and passes its root to bind.
 * bind looks up the three children in a fixed order and throws on the first one missing. The
 * widgetFrame field is taken from the root without a lookup, so it has no missing-ID case.
 */
package com.sylerel.medical.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylerel.medical.app.R;

/**
 * rootView and widgetFrame refer to the same RelativeLayout object, so a change made through one
 * field is seen through the other.
 */
public final class SettingscreenSeekBarPreferenceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView exampleText;

  @NonNull
  public final LinearLayout seekBarPrefBarContainer;

  @NonNull
  public final SeekBar seekBarPrefSeekBar;

  @NonNull
  public final RelativeLayout widgetFrame;

  /**
   * Private and called only from bind, which passes the root twice: once as rootView and once as
   * widgetFrame.
   */
  private SettingscreenSeekBarPreferenceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView exampleText, @NonNull LinearLayout seekBarPrefBarContainer,
      @NonNull SeekBar seekBarPrefSeekBar, @NonNull RelativeLayout widgetFrame) {
    this.rootView = rootView;
    this.exampleText = exampleText;
    this.seekBarPrefBarContainer = seekBarPrefBarContainer;
    this.seekBarPrefSeekBar = seekBarPrefSeekBar;
    this.widgetFrame = widgetFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingscreenSeekBarPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingscreenSeekBarPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the RelativeLayout root is returned and bound; attaching, if
    // requested, happens through addView, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.settingscreen_seek_bar_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingscreenSeekBarPreferenceBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so that, after a break, the error message names the child
    // that was not found.
    int id;
    missingId: {
      id = R.id.example_text;
      TextView exampleText = ViewBindings.findChildViewById(rootView, id);
      if (exampleText == null) {
        break missingId;
      }

      // The IDs keep their mixed-case names, such as seekBarPref_barContainer, and must match the
      // layout exactly.
      id = R.id.seekBarPref_barContainer;
      LinearLayout seekBarPrefBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (seekBarPrefBarContainer == null) {
        break missingId;
      }

      id = R.id.seekBarPref_seekBar;
      SeekBar seekBarPrefSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBarPrefSeekBar == null) {
        break missingId;
      }

      // The root view itself is the widget frame
      RelativeLayout widgetFrame = (RelativeLayout) rootView;

      // Both casts apply to the same root, so a root that is not a RelativeLayout throws
      // ClassCastException before the object is built.
      return new SettingscreenSeekBarPreferenceBinding((RelativeLayout) rootView, exampleText,
          seekBarPrefBarContainer, seekBarPrefSeekBar, widgetFrame);
    }
    // Reached only by a break, with id set to the first of the three lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
