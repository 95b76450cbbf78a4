/*
 * Binds a loading placeholder card: a MaterialCardView root around a ConstraintLayout and four
 * children exposed only as plain View. bind looks each one up by id in the order constraint,
 * image, text_desc, text_subtitle, text_title, and both inflate overloads funnel into it after
 * loading the layout.
 */
package com.peltevex.moviedb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.peltevex.moviedb.R;

public final class ItemLoadingBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout constraint;

  /**
   * Typed as View, so any widget class under this id satisfies the lookup and no widget-specific
   * methods are available.
   */
  @NonNull
  public final View image;

  @NonNull
  public final View textDesc;

  @NonNull
  public final View textSubtitle;

  @NonNull
  public final View textTitle;

  private ItemLoadingBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout constraint, @NonNull View image, @NonNull View textDesc,
      @NonNull View textSubtitle, @NonNull View textTitle) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.image = image;
    this.textDesc = textDesc;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true the inflater would return the parent, so false keeps root as the card
    // itself and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.constraint;
      // findViewById searches the card and all its descendants, so constraint is found at any
      // nesting depth.
      ConstraintLayout constraint = rootView.findViewById(id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.image;
      View image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text_desc;
      View textDesc = rootView.findViewById(id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      View textSubtitle = rootView.findViewById(id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      View textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      return new ItemLoadingBinding((MaterialCardView) rootView, constraint, image, textDesc,
          textSubtitle, textTitle);
    }
    // Only reached through a break, so id is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
