/*
 * Binds the widget layout's views to typed fields so callers reach them without repeated lookups.
 * Both inflate methods inflate the layout, optionally add it to a parent, and hand the root to
 * bind. bind finds the two text views by ID, fails fast if either is absent, and wraps everything
 * in an immutable instance.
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

public final class WidgetLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView villageDayText;

    /**
     * Holds the same LinearLayout instance as rootView, because bind passes the cast root for both
     * arguments.
     */
    @NonNull
    public final LinearLayout widgetRoot; // the root LinearLayout of widget_layout.xml

    private WidgetLayoutBinding(@NonNull LinearLayout rootView,
                                @NonNull TextView dateText,
                                @NonNull TextView villageDayText,
                                @NonNull LinearLayout widgetRoot) {
        this.rootView = rootView;
        this.dateText = dateText;
        this.villageDayText = villageDayText;
        this.widgetRoot = widgetRoot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent yields a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflation never attaches here, so the parent only supplies layout params; attaching is
        // done separately below, which requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.widget_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetLayoutBinding bind(@NonNull View rootView) {
        int id;

        // IDs are checked in order, so if both views are missing only dateText is reported.
        id = R.id.dateText;
        TextView dateText = ViewBindings.findChildViewById(rootView, id);
        if (dateText == null) {
            return missingId(rootView, id);
        }

        id = R.id.villageDayText;
        TextView villageDayText = ViewBindings.findChildViewById(rootView, id);
        if (villageDayText == null) {
            return missingId(rootView, id);
        }

        // The root LinearLayout itself is also exposed as widgetRoot.
        LinearLayout widgetRoot = (LinearLayout) rootView;

        // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
        return new WidgetLayoutBinding((LinearLayout) rootView, dateText, villageDayText, widgetRoot);
    }

    @NonNull
    private static WidgetLayoutBinding missingId(@NonNull View rootView, int missingId) {
        // The full resource name, in package:id/entry form, makes the message point at the exact
        // missing ID.
        final String name = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
