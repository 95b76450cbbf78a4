/*
 * Binds a category picker whose root is a RadioGroup holding four MaterialRadioButton choices,
 * giving callers a typed reference to each. The inflate overloads load the layout and defer to
 * bind, which finds every button by id in a fixed order and fails on the first one absent. The
 * group is stored twice, as the private root and as the public radioGroup field.
 */
package com.peltevex.moviedb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.peltevex.moviedb.R;

public final class DialogCategoryBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final MaterialRadioButton radioNowPlaying;

  @NonNull
  public final MaterialRadioButton radioPopular;

  @NonNull
  public final MaterialRadioButton radioTopRated;

  @NonNull
  public final MaterialRadioButton radioUpcoming;

  private DialogCategoryBinding(@NonNull RadioGroup rootView, @NonNull RadioGroup radioGroup,
      @NonNull MaterialRadioButton radioNowPlaying, @NonNull MaterialRadioButton radioPopular,
      @NonNull MaterialRadioButton radioTopRated, @NonNull MaterialRadioButton radioUpcoming) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.radioNowPlaying = radioNowPlaying;
    this.radioPopular = radioPopular;
    this.radioTopRated = radioTopRated;
    this.radioUpcoming = radioUpcoming;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCategoryBinding bind(@NonNull View rootView) {
    // The root is cast rather than looked up, so a root of another type throws ClassCastException
    // before any button lookup runs.
    RadioGroup radioGroup = (RadioGroup) rootView;

    int id;
    // id always holds the resource id of the lookup in progress, so a break out of this labelled
    // block leaves it naming the first missing view; if radio_popular is absent, lookups stop
    // after two and id equals R.id.radio_popular.
    missingId: {
      id = R.id.radio_now_playing;
      MaterialRadioButton radioNowPlaying = rootView.findViewById(id);
      if (radioNowPlaying == null) {
        break missingId;
      }

      id = R.id.radio_popular;
      MaterialRadioButton radioPopular = rootView.findViewById(id);
      if (radioPopular == null) {
        break missingId;
      }

      id = R.id.radio_top_rated;
      MaterialRadioButton radioTopRated = rootView.findViewById(id);
      if (radioTopRated == null) {
        break missingId;
      }

      id = R.id.radio_upcoming;
      MaterialRadioButton radioUpcoming = rootView.findViewById(id);
      if (radioUpcoming == null) {
        break missingId;
      }

      return new DialogCategoryBinding(radioGroup, radioGroup, radioNowPlaying,
          radioPopular, radioTopRated, radioUpcoming);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
