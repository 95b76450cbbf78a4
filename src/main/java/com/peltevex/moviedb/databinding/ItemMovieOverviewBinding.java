/*
 * Binds a movie summary card: a MaterialCardView root wrapping a ConstraintLayout with a poster
 * ImageView and title, subtitle and description MaterialTextViews. Either inflate overload loads
 * the layout and passes its root to bind, which fetches the five children by id and fails with the
 * name of the first missing one.
 */
package com.peltevex.moviedb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.peltevex.moviedb.R;

public final class ItemMovieOverviewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Here constraint is a child found by id inside the card, not the root itself.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialTextView textDesc;

  @NonNull
  public final MaterialTextView textSubtitle;

  @NonNull
  public final MaterialTextView textTitle;

  private ItemMovieOverviewBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout constraint, @NonNull ImageView image,
      @NonNull MaterialTextView textDesc, @NonNull MaterialTextView textSubtitle,
      @NonNull MaterialTextView textTitle) {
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
  public static ItemMovieOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the card detached, with its XML layout params not applied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_movie_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieOverviewBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in a fixed order, so a layout missing both text_desc and text_title
    // reports text_desc.
    missingId: {
      id = R.id.constraint;
      ConstraintLayout constraint = rootView.findViewById(id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text_desc;
      MaterialTextView textDesc = rootView.findViewById(id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      MaterialTextView textSubtitle = rootView.findViewById(id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      MaterialTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The card cast is deferred until every child is found, so a root of the wrong type fails
      // here with ClassCastException.
      return new ItemMovieOverviewBinding((MaterialCardView) rootView, constraint, image,
          textDesc, textSubtitle, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
