/*
 * Binds the second fragment's layout into two public final fields plus the root; the root is a
 * NestedScrollView holding a Button and a TextView. Either inflate overload produces the view tree
 * and hands it to bind. bind resolves button_second and then textview_second, and raises
 * NullPointerException naming the first id it cannot find.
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

public final class FragmentSecondBinding implements ViewBinding {
    private final NestedScrollView rootView;

    public final Button buttonSecond;
    public final TextView textviewSecond;

    private FragmentSecondBinding(@NonNull NestedScrollView rootView,
                                  @NonNull Button buttonSecond,
                                  @NonNull TextView textviewSecond) {
        this.rootView = rootView;
        this.buttonSecond = buttonSecond;
        this.textviewSecond = textviewSecond;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent, so the root is neither attached nor given a
        // container's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // bind needs the inflated root itself, so attachToRoot stays false; attachment, if
        // requested, happens through addView.
        View root = inflater.inflate(R.layout.fragment_second, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSecondBinding bind(@NonNull View rootView) {
        int id = R.id.button_second;
        findMissingView:
        {
            Button buttonSecond = ViewBindings.findChildViewById(rootView, id);
            if (buttonSecond == null) {
                break findMissingView;
            }

            // If button_second was found but this lookup fails, id now equals R.id.textview_second
            // and the exception names that view.
            id = R.id.textview_second;
            TextView textviewSecond = ViewBindings.findChildViewById(rootView, id);
            if (textviewSecond == null) {
                break findMissingView;
            }

            return new FragmentSecondBinding((NestedScrollView) rootView, buttonSecond, textviewSecond);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
