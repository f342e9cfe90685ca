/*
 * Implements a Kotlin one-argument function that hands off to one of two static methods, chosen by
 * an integer code. The target, the argument and the result are unchecked casts, so a code paired
 * with the wrong target or argument type throws ClassCastException when invoked.
 */
package com.bellenor.view.widgets;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

@SuppressWarnings({ "Convert2Lambda", "unchecked" })
public final class DelegatingFunction1<P, R> implements Function1<P, R> {
    public final int kind;

    public final Object target;

    public DelegatingFunction1(Object value, int code) {
        kind = code;
        target = value;
    }

    @Override
    public R invoke(P value) {
        switch (kind) {
            case 0: return (R) ComposeMemberFieldsView.OptionFieldLayout.onOptionSelected(
                    (ComposeMemberFieldsView.OptionFieldLayout) target, (String) value);
            // Any code other than 0 reaches this branch, with the argument cast to ViewGroup.
            default: return (R) TasksInComposeEventView.TasksLabelAdapter.createLabelView(
                    (TasksInComposeEventView) target, (ViewGroup) value);
        }
    }
}
