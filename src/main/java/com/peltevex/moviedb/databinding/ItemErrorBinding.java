/*
 * Binds the error-state item: a LinearLayout root with a Lottie animation, a plain TextView title
 * and a MaterialTextView retry label. inflate loads the layout and hands it to bind, which looks
 * up the three children in order and raises NullPointerException naming the first one not found.
 */
package com.peltevex.moviedb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;
import com.peltevex.moviedb.R;

public final class ItemErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView image;

  /**
   * Typed as plain TextView, unlike the MaterialTextView titles in the other bindings, so only
   * TextView methods are reachable through it.
   */
  @NonNull
  public final TextView textTitle;

  @NonNull
  public final MaterialTextView textTry;

  private ItemErrorBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView image,
      @NonNull TextView textTitle, @NonNull MaterialTextView textTry) {
    this.rootView = rootView;
    this.image = image;
    this.textTitle = textTitle;
    this.textTry = textTry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemErrorBinding bind(@NonNull View rootView) {
    int id;
    // The block is left early on a missing child; id then still holds that child's id, which the
    // message below uses.
    missingId: {
      id = R.id.image;
      LottieAnimationView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_try;
      MaterialTextView textTry = rootView.findViewById(id);
      if (textTry == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new ItemErrorBinding((LinearLayout) rootView, image, textTitle, textTry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
