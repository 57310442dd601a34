/*
 * Binds the first fragment's layout, a NestedScrollView root with one Button and one TextView,
 * into public final fields. inflate builds the tree, attaching it only when asked, and passes the
 * root to bind. bind looks up the button and then the text view, and throws NullPointerException
 * naming whichever id is missing first.
 */
package com.zaltavik.culturalcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavik.culturalcalendar.R;

public final class FragmentFirstBinding implements ViewBinding {
    private final NestedScrollView rootView;

    public final Button buttonFirst;
    public final TextView textviewFirst;

    private FragmentFirstBinding(@NonNull NestedScrollView rootView,
                                 @NonNull Button buttonFirst,
                                 @NonNull TextView textviewFirst) {
        this.rootView = rootView;
        this.buttonFirst = buttonFirst;
        this.textviewFirst = textviewFirst;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Attaching through the inflater stays off, so the returned view is the NestedScrollView
        // root that bind expects; parent only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_first, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFirstBinding bind(@NonNull View rootView) {
        int id = R.id.button_first;
        // id is reassigned before each lookup, so a break from this block leaves it pointing at
        // the view that was not found.
        findMissingView:
        {
            Button buttonFirst = ViewBindings.findChildViewById(rootView, id);
            if (buttonFirst == null) {
                break findMissingView;
            }

            id = R.id.textview_first;
            TextView textviewFirst = ViewBindings.findChildViewById(rootView, id);
            if (textviewFirst == null) {
                break findMissingView;
            }

            // The root must be a NestedScrollView, or this cast throws ClassCastException.
            return new FragmentFirstBinding((NestedScrollView) rootView, buttonFirst, textviewFirst);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
