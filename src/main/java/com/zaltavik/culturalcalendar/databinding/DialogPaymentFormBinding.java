/*
 * Binds the payment dialog layout into public final fields: a ScrollView root with a button, a
 * RadioGroup and two RadioButtons, a phone EditText, three TextViews and a Spinner. Instances come
 * only from bind, reached directly or through inflate. bind checks nine child ids in a fixed order
 * and stops at the first missing one. It throws NullPointerException with that id's resource name,
 * so a returned binding never holds a null view.
 */
package com.zaltavik.culturalcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltavik.culturalcalendar.R;

public final class DialogPaymentFormBinding implements ViewBinding {
    private final ScrollView rootView;

    public final Button altMethodButton;
    /**
     * The group and the two RadioButtons below are bound as separate fields; bind only checks that
     * each id exists under the root, not that the buttons sit inside this group.
     */
    public final RadioGroup methodGroup;
    public final RadioButton mtnOption;
    public final RadioButton orangeOption;
    public final EditText phoneInput;
    public final TextView termsPrefixs;
    public final TextView termsText;
    public final TextView villageLabel;
    public final Spinner villageSpinner;

    private DialogPaymentFormBinding(@NonNull ScrollView rootView,
                                     @NonNull Button altMethodButton,
                                     @NonNull RadioGroup methodGroup,
                                     @NonNull RadioButton mtnOption,
                                     @NonNull RadioButton orangeOption,
                                     @NonNull EditText phoneInput,
                                     @NonNull TextView termsPrefixs,
                                     @NonNull TextView termsText,
                                     @NonNull TextView villageLabel,
                                     @NonNull Spinner villageSpinner) {
        this.rootView = rootView;
        this.altMethodButton = altMethodButton;
        this.methodGroup = methodGroup;
        this.mtnOption = mtnOption;
        this.orangeOption = orangeOption;
        this.phoneInput = phoneInput;
        this.termsPrefixs = termsPrefixs;
        this.termsText = termsText;
        this.villageLabel = villageLabel;
        this.villageSpinner = villageSpinner;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPaymentFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attachment, so the root gets no layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPaymentFormBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the ScrollView itself rather than the
        // parent; when attachToParent is true, the root is added to parent afterwards.
        View root = inflater.inflate(R.layout.dialog_payment_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPaymentFormBinding bind(@NonNull View rootView) {
        int id = R.id.altMethodButton;
        // Each lookup below first stores its id in id, then breaks out of this labeled block on
        // null, so the throw after the block reports exactly the first view not found. For
        // example, if phoneInput is absent, the lookups from altMethodButton through orangeOption
        // succeed, id becomes R.id.phoneInput, the break fires, and the message names that id.
        findMissingView:
        {
            Button altMethodButton = ViewBindings.findChildViewById(rootView, id);
            if (altMethodButton == null) {
                break findMissingView;
            }

            id = R.id.methodGroup;
            RadioGroup methodGroup = ViewBindings.findChildViewById(rootView, id);
            if (methodGroup == null) {
                break findMissingView;
            }

            id = R.id.mtnOption;
            RadioButton mtnOption = ViewBindings.findChildViewById(rootView, id);
            if (mtnOption == null) {
                break findMissingView;
            }

            id = R.id.orangeOption;
            RadioButton orangeOption = ViewBindings.findChildViewById(rootView, id);
            if (orangeOption == null) {
                break findMissingView;
            }

            id = R.id.phoneInput;
            EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break findMissingView;
            }

            // The ids are checked in this fixed order, so moving a lookup changes which id is
            // reported when several views are missing at once.
            id = R.id.termsPrefixs;
            TextView termsPrefixs = ViewBindings.findChildViewById(rootView, id);
            if (termsPrefixs == null) {
                break findMissingView;
            }

            id = R.id.termsText;
            TextView termsText = ViewBindings.findChildViewById(rootView, id);
            if (termsText == null) {
                break findMissingView;
            }

            id = R.id.villageLabel;
            TextView villageLabel = ViewBindings.findChildViewById(rootView, id);
            if (villageLabel == null) {
                break findMissingView;
            }

            id = R.id.villageSpinner;
            Spinner villageSpinner = ViewBindings.findChildViewById(rootView, id);
            if (villageSpinner == null) {
                break findMissingView;
            }

            // The cast requires the layout's root to be a ScrollView; because the constructor is
            // private, this is the only place an instance is built.
            return new DialogPaymentFormBinding((ScrollView) rootView,
                    altMethodButton,
                    methodGroup,
                    mtnOption,
                    orangeOption,
                    phoneInput,
                    termsPrefixs,
                    termsText,
                    villageLabel,
                    villageSpinner);
        }
        // getResourceName turns the numeric id left in id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
