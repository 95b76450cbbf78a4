/*
 * Binds the movie detail layout, whose ConstraintLayout root carries two ImageViews, a Lottie
 * favorite toggle and three MaterialTextViews. bind casts the root, then resolves the six children
 * by id in order, throwing with the name of the first one missing; the inflate overloads load the
 * layout and delegate to bind. The root is exposed twice, as the private rootView and as the
 * public constraint field.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;
import com.peltevex.moviedb.R;

public final class ItemMovieDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, not a separate child: bind fills both from one cast.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageBackdrop;

  @NonNull
  public final LottieAnimationView imageFavorite;

  @NonNull
  public final MaterialTextView textDesc;

  @NonNull
  public final MaterialTextView textSubtitle;

  @NonNull
  public final MaterialTextView textTitle;

  private ItemMovieDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraint, @NonNull ImageView image,
      @NonNull ImageView imageBackdrop, @NonNull LottieAnimationView imageFavorite,
      @NonNull MaterialTextView textDesc, @NonNull MaterialTextView textSubtitle,
      @NonNull MaterialTextView textTitle) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.image = image;
    this.imageBackdrop = imageBackdrop;
    this.imageFavorite = imageFavorite;
    this.textDesc = textDesc;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovieDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent may be true only when parent is non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_movie_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike bindings that search for R.id.constraint, this takes the root itself, so a root of
      // another class throws ClassCastException before any lookup.
      ConstraintLayout constraint = (ConstraintLayout) rootView;

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_backdrop;
      ImageView imageBackdrop = rootView.findViewById(id);
      if (imageBackdrop == null) {
        break missingId;
      }

      id = R.id.image_favorite;
      // A view of another class under image_favorite makes this assignment throw
      // ClassCastException instead of the missing-view error.
      LottieAnimationView imageFavorite = rootView.findViewById(id);
      if (imageFavorite == null) {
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

      return new ItemMovieDetailBinding(constraint, constraint, image, imageBackdrop, imageFavorite, textDesc, textSubtitle, textTitle);
    }
    // For example, with image_favorite absent the first two lookups succeed, the third breaks out,
    // and the message names image_favorite.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
