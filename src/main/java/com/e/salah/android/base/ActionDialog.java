/*
 * Builds a dialog from a layout resource and finds its title, message and two buttons by view id,
 * so callers can then set text and a positive action through chained setters. Each constructor
 * chains down to the one-argument form, which runs first because the window feature must be
 * requested before any content is set. Binding must follow setContentView, since each bind method
 * looks its view up in that content.
 */
package com.e.salah.android.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import java.util.concurrent.Callable;

/**
 * Dialog that binds its title, message and buttons from a custom layout.
 */

public class ActionDialog extends Dialog implements DialogInterface.OnCancelListener, View.OnClickListener {

    private Button positiveButton, negativeButton;
    private TextView titleView, messageView;
    private Callable<?> positiveAction, cancelAction;

    public ActionDialog(Context context) {
        super(context);
        // requestWindowFeature has to come before content is added, or Android throws; the
        // transparent background lets the layout draw its own shape.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }


    public ActionDialog(Context context, int contentRes) {
        this(context);
        this.setContentView(contentRes);
    }


    public ActionDialog(Context context, int contentResId, int titleResId) {
        this(context, contentResId);
        bindTitle(titleResId);
    }

    public ActionDialog(Context context, int contentResId, int titleResId, int messageId) {
        this(context, contentResId);
        bindTitle(titleResId);
        bindMessage(messageId);
    }

    /**
     * Binding a button makes this dialog its click listener and tags it, so onClick can tell the
     * two apart.
     */
    public ActionDialog(Context context, int contentResId, int titleResId, int messageId, int positiveButtonId, int negativeButtonId) {
        this(context, contentResId, titleResId, messageId);
        bindNegativeButton(negativeButtonId);
        bindPositiveButton(positiveButtonId);
    }

    /**
     * The id must be in the content layout; findViewById gives null otherwise, and setTitleText or
     * setTitleRes would then throw.
     */
    public ActionDialog bindTitle(int resId) {
        this.titleView = (TextView)findViewById(resId);
        return this;
    }

    public ActionDialog bindMessage(int resId) {
        this.messageView = (TextView)findViewById(resId);
        return this;
    }

    public ActionDialog bindNegativeButton(int resId) {
        this.negativeButton = (Button)findViewById(resId);
        this.negativeButton.setOnClickListener(this);
        this.negativeButton.setTag("neg");
        return this;
    }

    public ActionDialog bindPositiveButton(int resId) {
        this.positiveButton = (Button)findViewById(resId);
        this.positiveButton.setOnClickListener(this);
        this.positiveButton.setTag("pos");
        return this;
    }

    public ActionDialog setTitleText(String title) {
        this.titleView.setText(title);
        return this;
    }
    public ActionDialog setTitleRes(int resId) {
        this.titleView.setText(resId);
        return this;
    }
    public ActionDialog setMessageRes(int resId) {
        this.messageView.setText(resId);
        return this;
    }
    public ActionDialog setPositiveAction(Callable<?> action) {
        this.positiveAction = action;
        return this;
    }

    /**
     * Stretches the positive button to full width once the negative one is gone; both buttons must
     * be bound first.
     */
    public ActionDialog hideNegativeButton() {
        this.negativeButton.setVisibility(View.GONE);
        this.positiveButton.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        this.positiveButton.setTag("neg");
        return this;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes before the action runs; only a tag of "pos" runs positiveAction, and
        // any exception it throws is dropped.
        dismiss();
        if (v.getTag().equals("pos")) {
            try {
                positiveAction.call();
            } catch (Exception e){
            }
        }
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
        if (cancelAction != null)
            try {cancelAction.call();} catch (Exception e){}
    }
}
