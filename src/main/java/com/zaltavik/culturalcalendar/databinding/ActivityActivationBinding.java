/*
 * Binds the activation layout into typed final fields: a FrameLayout root holding a button, a
 * WebView, two TextViews and an included footer. Callers either inflate the layout through
 * inflate, which hands its root to bind, or pass an already inflated root straight to bind. bind
 * looks up each child by id in a fixed order and throws on the first one it cannot find. Because
 * the constructor is private and only bind calls it, after those null checks, a returned binding
 * has every field set.
 */
package com.zaltavik.culturalcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavik.culturalcalendar.R;

public final class ActivityActivationBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final Button activateButton;
    /**
     * Wraps the included footer in its own binding, built by FooterBinding.bind inside this
     * class's bind, so the footer's children are checked too.
     */
    public final FooterBinding footerView;
    public final WebView hiddenWebView;
    public final TextView instructionsText;
    public final TextView langToggle;

    private ActivityActivationBinding(@NonNull FrameLayout rootView,
                                      @NonNull Button activateButton,
                                      @NonNull FooterBinding footerView,
                                      @NonNull WebView hiddenWebView,
                                      @NonNull TextView instructionsText,
                                      @NonNull TextView langToggle) {
        this.rootView = rootView;
        this.activateButton = activateButton;
        this.footerView = footerView;
        this.hiddenWebView = hiddenWebView;
        this.instructionsText = instructionsText;
        this.langToggle = langToggle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityActivationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityActivationBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater use the parent's layout
        // params but still return the inflated root rather than the parent; attaching is then done
        // by hand below.
        View root = inflater.inflate(R.layout.activity_activation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityActivationBinding bind(@NonNull View rootView) {
        int id = R.id.activateButton;
        // id is set before each lookup, so when a lookup returns null and breaks out of this
        // block, id still holds the missing view's id and the exception below can name it.
        findMissingView:
        {
            Button activateButton = ViewBindings.findChildViewById(rootView, id);
            if (activateButton == null) {
                break findMissingView;
            }

            id = R.id.footerView;
            View footerViewView = ViewBindings.findChildViewById(rootView, id);
            if (footerViewView == null) {
                break findMissingView;
            }
            // If the footer lacks one of its own required children, this call throws before the
            // remaining lookups run.
            FooterBinding footerView = FooterBinding.bind(footerViewView);

            id = R.id.hiddenWebView;
            WebView hiddenWebView = ViewBindings.findChildViewById(rootView, id);
            if (hiddenWebView == null) {
                break findMissingView;
            }

            id = R.id.instructionsText;
            TextView instructionsText = ViewBindings.findChildViewById(rootView, id);
            if (instructionsText == null) {
                break findMissingView;
            }

            id = R.id.langToggle;
            TextView langToggle = ViewBindings.findChildViewById(rootView, id);
            if (langToggle == null) {
                break findMissingView;
            }

            // The cast assumes the layout's top element is a FrameLayout; any other root type
            // raises ClassCastException here.
            return new ActivityActivationBinding((FrameLayout) rootView, activateButton, footerView, hiddenWebView, instructionsText, langToggle);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
