/*
 * Fluent wrapper over SpannableStringBuilder for styling a fixed string. Each method attaches one
 * span, either at explicit offsets or at the first occurrence of a substring, and returns the
 * builder for chaining. applyTo then sets the result on a TextView. A flag records whether any
 * clickable span was added, so applyTo can install LinkMovementMethod, which ClickableSpans need
 * in order to receive taps. Every span uses SPAN_EXCLUSIVE_EXCLUSIVE.
 */
package com.dorrivel.lib.util;

import android.support.annotation.ColorInt;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

public class SpanBuilder {

    private SpannableStringBuilder builder;
    /**
     * Kept for substring searches. Only spans are added and the characters never change, so
     * offsets found in this string stay valid in builder.
     */
    private String text;
    /**
     * Becomes true on the first clickable span and never resets.
     */
    private boolean hasClickSpan = false;


    private SpanBuilder(String text) {
        builder = new SpannableStringBuilder(text);
        this.text = text;
    }

    public static SpanBuilder of(String text) {
        return new SpanBuilder(text);
    }


    public SpanBuilder typeface(int start, int end, String typefaceName) {
        applySpan(new TypefaceSpan(typefaceName), start, end);
        return this;
    }

    public SpanBuilder typeface(String targetString, String typefaceName) {
        applySpan(new TypefaceSpan(typefaceName), targetString);
        return this;
    }

    /**
     * AbsoluteSizeSpan with an int size measures it in pixels, not sp.
     */
    public SpanBuilder absoluteSize(int start, int end, int textSize) {
        applySpan(new AbsoluteSizeSpan(textSize), start, end);
        return this;
    }

    public SpanBuilder absoluteSize(String targetString, int textSize) {
        applySpan(new AbsoluteSizeSpan(textSize), targetString);
        return this;
    }

    /**
     * The proportion scales the current size; 1.5f draws the range at 150%.
     */
    public SpanBuilder relativeSize(int start, int end, float proportion) {
        applySpan(new RelativeSizeSpan(proportion), start, end);
        return this;
    }

    public SpanBuilder relativeSize(String targetString, float proportion) {
        applySpan(new RelativeSizeSpan(proportion), targetString);
        return this;
    }

    public SpanBuilder foregroundColor(int start, int end, @ColorInt int color) {
        applySpan(new ForegroundColorSpan(color), start, end);
        return this;
    }

    public SpanBuilder foregroundColor(String targetString, @ColorInt int color) {
        applySpan(new ForegroundColorSpan(color), targetString);
        return this;
    }

    public SpanBuilder backgroundColor(int start, int end, @ColorInt int color) {
        applySpan(new BackgroundColorSpan(color), start, end);
        return this;
    }

    public SpanBuilder backgroundColor(String targetString, @ColorInt int color) {
        applySpan(new BackgroundColorSpan(color), targetString);
        return this;
    }

    /**
     * Expects a Typeface style constant such as Typeface.BOLD.
     */
    public SpanBuilder style(int start, int end, int style) {
        applySpan(new StyleSpan(style), start, end);
        return this;
    }

    public SpanBuilder style(String targetString, int style) {
        applySpan(new StyleSpan(style), targetString);
        return this;
    }

    public SpanBuilder underline(int start, int end) {
        applySpan(new UnderlineSpan(), start, end);
        return this;
    }

    public SpanBuilder underline(String targetString) {
        applySpan(new UnderlineSpan(), targetString);
        return this;
    }

    public SpanBuilder strikethrough(int start, int end) {
        applySpan(new StrikethroughSpan(), start, end);
        return this;
    }

    public SpanBuilder strikethrough(String targetString) {
        applySpan(new StrikethroughSpan(), targetString);
        return this;
    }

    /**
     * true raises the range as superscript; false lowers it as subscript.
     */
    public SpanBuilder script(int start, int end, boolean isSuperscript) {
        applySpan(isSuperscript ? new SuperscriptSpan() : new SubscriptSpan(), start, end);
        return this;
    }

    public SpanBuilder script(String targetString, boolean isSuperscript) {
        applySpan(isSuperscript ? new SuperscriptSpan() : new SubscriptSpan(), targetString);
        return this;
    }


    /**
     * Marks the flag so applyTo enables link handling; without it the span would draw but not
     * respond to taps.
     */
    public SpanBuilder clickable(int start, int end, ClickableSpan span) {
        applySpan(span, start, end);
        hasClickSpan = true;
        return this;
    }

    public SpanBuilder clickable(String targetString, ClickableSpan span) {
        applySpan(span, targetString);
        hasClickSpan = true;
        return this;
    }


    /**
     * Detects clickable spans by type, so a URLSpan, which extends ClickableSpan, also turns on
     * link handling.
     */
    public SpanBuilder span(int start, int end, Object span) {
        applySpan(span, start, end);
        if (span instanceof ClickableSpan)
            hasClickSpan = true;
        return this;
    }

    public SpanBuilder span(String targetString, Object span) {
        applySpan(span, targetString);
        if (span instanceof ClickableSpan)
            hasClickSpan = true;
        return this;
    }

    /**
     * SpannableStringBuilder throws IndexOutOfBoundsException when start is after end or either
     * offset falls outside the text.
     */
    private void applySpan(Object span, int start, int end) {
        builder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Only the first occurrence is styled. For text "price 10 and 10" and target "10", indexOf
     * gives 6 and the span covers 6 to 8, leaving the second "10" plain. A missing target is
     * skipped silently, and an empty target yields a zero-length span at 0.
     */
    private void applySpan(Object span, String targetString) {
        int s = this.text.indexOf(targetString);
        if (s != -1) {
            builder.setSpan(span, s, s + targetString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * The movement method is only ever set, never cleared, so a TextView that held clickable text
     * keeps it.
     */
    public void applyTo(TextView tv) {
        tv.setText(builder);
        if (hasClickSpan)
            tv.setMovementMethod(LinkMovementMethod.getInstance());
    }


}
