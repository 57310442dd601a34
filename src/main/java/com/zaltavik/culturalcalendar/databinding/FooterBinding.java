/*
 * Binds the footer layout, a LinearLayout holding a label and a link TextView, into typed fields;
 * the activity bindings also nest it for their included footer. bind looks up the label, takes the
 * root itself as the footer field, and then looks up the link. It throws NullPointerException with
 * the resource name of the first missing id.
 */
package com.zaltavik.culturalcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavik.culturalcalendar.R;

public final class FooterBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView developedByLabel;
    /**
     * Refers to the same object as rootView; it is filled from the root rather than from a child
     * lookup.
     */
    public final LinearLayout footer;
    public final TextView talinLink;

    private FooterBinding(@NonNull LinearLayout rootView,
                          @NonNull TextView developedByLabel,
                          @NonNull LinearLayout footer,
                          @NonNull TextView talinLink) {
        this.rootView = rootView;
        this.developedByLabel = developedByLabel;
        this.footer = footer;
        this.talinLink = talinLink;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FooterBinding bind(@NonNull View rootView) {
        int id = R.id.developedByLabel;
        findMissingView:
        {
            TextView developedByLabel = ViewBindings.findChildViewById(rootView, id);
            if (developedByLabel == null) {
                break findMissingView;
            }

            // The footer field is taken from the root itself rather than searched for, so it needs
            // no null check. This cast throws ClassCastException if the root is not a
            // LinearLayout.
            LinearLayout footer = (LinearLayout) rootView;

            id = R.id.talinLink;
            TextView talinLink = ViewBindings.findChildViewById(rootView, id);
            if (talinLink == null) {
                break findMissingView;
            }

            return new FooterBinding((LinearLayout) rootView, developedByLabel, footer, talinLink);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
