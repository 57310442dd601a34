/*
 * Binds the main layout, a LinearLayout root with a WebView and an included footer, into typed
 * fields. inflate builds the view tree and hands its root to bind. bind looks up the footer first
 * and then the WebView, nesting a FooterBinding for the footer. It throws NullPointerException
 * naming the first id it fails to find.
 */
package com.zaltavik.culturalcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavik.culturalcalendar.R;

public final class ActivityMainBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final FooterBinding footerView;
    public final WebView webView;

    private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FooterBinding footerView, @NonNull WebView webView) {
        this.rootView = rootView;
        this.footerView = footerView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attachToParent decides attachment, which is
        // done with addView below.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id = R.id.footerView;
        findMissingView:
        {
            View footerViewView = ViewBindings.findChildViewById(rootView, id);
            if (footerViewView == null) {
                break findMissingView;
            }
            // A missing child inside the footer makes FooterBinding.bind throw here, before the
            // WebView lookup is reached.
            FooterBinding footerView = FooterBinding.bind(footerViewView);

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break findMissingView;
            }

            // Requires the root to be a LinearLayout, otherwise this cast throws
            // ClassCastException.
            return new ActivityMainBinding((LinearLayout) rootView, footerView, webView);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
