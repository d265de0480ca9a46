/*
 * Callback contract for an input component: onInput receives a ScrollOffsetState, onFocus, onBlur,
 * onSubmit and onReset take no arguments, and onLayout, onRender and onSwap each take a
 * Subscription as their first argument.
 */
package app.input;

import app.layout.TextMetrics;

import app.state.ScrollOffsetState;

import app.text.LayoutResult;

import app.textfield.TextLayout;

import app.ui.Modifier;

public interface InputEventSink {
    void onInput(ScrollOffsetState value);

    void onFocus();

    void onBlur();

    void onSubmit();

    void onLayout(Subscription subscription, LayoutState state,
                  LayoutResult text, TextMetrics metrics,
                  ScrollOffsetState state2, ScrollOffsetState state3);

    void onRender(Subscription subscription, PinSubmitted state,
                  Modifier modifier, TextLayout layout);

    void onSwap(Subscription subscription, Subscription fromSession);

    void onReset();
}
