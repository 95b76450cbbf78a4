/*
 * Binds a review row: a ConstraintLayout root holding title and description MaterialTextViews and
 * a plain View as viewLine. inflate loads the layout and calls bind, which looks up text_desc,
 * text_title and view_line in that order and throws NullPointerException naming the first one not
 * found.
 */
package com.peltevex.moviedb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.peltevex.moviedb.R;

public final class ItemMovieReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView textDesc;

  @NonNull
  public final MaterialTextView textTitle;

  /**
   * Held as plain View, so any view class under view_line is accepted.
   */
  @NonNull
  public final View viewLine;

  private ItemMovieReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView textDesc, @NonNull MaterialTextView textTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.textDesc = textDesc;
    this.textTitle = textTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovieReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind returns the row itself whether or not it was added to parent, never the parent.
    View root = inflater.inflate(R.layout.item_movie_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieReviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_desc;
      MaterialTextView textDesc = rootView.findViewById(id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.text_title;
      MaterialTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemMovieReviewBinding((ConstraintLayout) rootView, textDesc, textTitle,
          viewLine);
    }
    // id is the last value assigned before the break, e.g. R.id.view_line when only that lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
