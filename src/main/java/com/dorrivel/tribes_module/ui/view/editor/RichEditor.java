/*
 * An EditText whose content is a span-styled Editable. toggle applies or removes character styles
 * over the selection, and paragraph() finds the range for paragraph styles. Every edit ends in
 * changed(), which snapshots the text into history and sends the HTML to the listener. Text edits
 * reach changed() through the TextWatcher, but span-only edits call it themselves, since setting a
 * span does not fire afterTextChanged. Undo and redo move current through history and show a copy,
 * and restoring keeps that setText from being recorded.
 */
package com.dorrivel.tribes_module.ui.view.editor;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.BulletSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.util.TypedValue;

import java.util.ArrayList;
import java.util.List;

/**
 * The release screen's rich text editor: the text is edited in place with styles (bold, italic,
 * underline, strike-through, code, colour, headings, quotes, lists, links, images) and read and
 * written as HTML. Every change reports the HTML to the OnTextChangeListener; undo and redo step
 * through the kept states.
 */
public class RichEditor extends AppCompatEditText {
    /**
     * Relative sizes for heading levels 1 to 5, in order; level 3, for example, draws at 1.17
     * times the text size. setHeading indexes this with level - 1, so a level outside 1 to 5
     * throws.
     */
    private static final float[] HEADING_SIZES = {2f, 1.5f, 1.17f, 1f, 0.83f};

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    private OnTextChangeListener listener;
    /**
     * Snapshots of the text with its spans, oldest first. current is the index of the one shown,
     * and it is -1 only until the constructor records the first.
     */
    private final List<CharSequence> history = new ArrayList<>();
    private int current = -1;
    /**
     * True while restore runs setText, so changed() neither records the restored text nor cuts off
     * the redo states.
     */
    private boolean restoring;

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The watcher is added after super() returns, so it sees only later edits. The explicit
        // changed() below records the text as it stands then, as state 0.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                changed();
            }
        });
        changed();
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.listener = listener;
    }

    public String getHtml() {
        // An empty text gives an empty string rather than whatever Html.toHtml makes of nothing.
        return getText().length() == 0 ? "" : Html.toHtml(getText(), Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE);
    }

    public void setHtml(String html) {
        // Null is treated as empty, and every img is drawn as the grey placeholder. The setText
        // fires the watcher, so the loaded HTML becomes a new undo state.
        setText(Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_COMPACT, source -> placeholder(), null));
    }

    public void setEditorFontSize(int size) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setEditorHeight(int height) {
        // The height is given in dp and set as a minimum in pixels, so the editor can still grow.
        // For example, 200 dp at density 2 gives 400 px.
        setMinHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, getResources().getDisplayMetrics()));
    }

    public void setEditorFontColor(int color) {
        // This calls the TextView version directly, because setTextColor is overridden below to
        // colour only the selection.
        super.setTextColor(color);
    }

    public void setPlaceholder(String placeholder) {
        setHint(placeholder);
    }

    public void toggleBold() {
        toggle(new StyleSpan(Typeface.BOLD));
    }

    public void toggleItalic() {
        toggle(new StyleSpan(Typeface.ITALIC));
    }

    public void toggleUnderline() {
        toggle(new UnderlineSpan());
    }

    public void toggleStrikeThrough() {
        toggle(new StrikethroughSpan());
    }

    public void toggleCode() {
        toggle(new TypefaceSpan("monospace"));
    }

    /** The selected text (or what is typed next) in the colour. */
    @Override
    public void setTextColor(int color) {
        int[] r = selection();
        getText().setSpan(new ForegroundColorSpan(color), r[0], r[1], flags(r));
        changed();
    }

    public void toggleQuote() {
        int[] p = paragraph();
        QuoteSpan[] quotes = getText().getSpans(p[0], p[1], QuoteSpan.class);
        for (QuoteSpan q : quotes) getText().removeSpan(q);
        // SPAN_PARAGRAPH requires the span to end after a newline or at the end of the text, so
        // the paragraph's closing newline is included when there is one. If the paragraph already
        // has a quote, it is removed and none is added, which makes this a toggle.
        if (quotes.length == 0) getText().setSpan(new QuoteSpan(), p[0], p[1] < getText().length() ? p[1] + 1 : p[1], Spanned.SPAN_PARAGRAPH);
        changed();
    }

    /** Makes the current paragraph a heading of the level (1 largest to 5). */
    public void setHeading(int level) {
        // Clearing first stops a change of level from stacking two sizes. setParagraph records its
        // own undo state, so a heading change takes two undo steps.
        setParagraph();
        int[] p = paragraph();
        // EXCLUSIVE_INCLUSIVE lets text typed at the end of the paragraph keep the heading size
        // and bold.
        getText().setSpan(new RelativeSizeSpan(HEADING_SIZES[level - 1]), p[0], p[1], Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        getText().setSpan(new StyleSpan(Typeface.BOLD), p[0], p[1], Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        changed();
    }

    /** Takes the heading off the current paragraph. */
    public void setParagraph() {
        int[] p = paragraph();
        for (RelativeSizeSpan s : getText().getSpans(p[0], p[1], RelativeSizeSpan.class)) {
            // A bold span counts as part of the heading only if it starts exactly where the size
            // span starts. Other bold inside the paragraph stays.
            for (StyleSpan b : getText().getSpans(getText().getSpanStart(s), getText().getSpanEnd(s), StyleSpan.class)) {
                if (b.getStyle() == Typeface.BOLD && getText().getSpanStart(b) == getText().getSpanStart(s)) getText().removeSpan(b);
            }
            getText().removeSpan(s);
        }
        changed();
    }

    public void insertBulletList() {
        int[] p = paragraph();
        // The same newline rule applies as in toggleQuote, but this method only adds spans and
        // never removes one.
        getText().setSpan(new BulletSpan(), p[0], p[1] < getText().length() ? p[1] + 1 : p[1], Spanned.SPAN_PARAGRAPH);
        changed();
    }

    public void insertNumberList() {
        // This is plain text, not a span. The literal prefix goes in at the start of the
        // paragraph, is recorded through the text watcher, and is never renumbered.
        getText().insert(paragraph()[0], "1. ");
    }

    public void insertCheckList() {
        // A box character is inserted as a plain-text prefix and recorded in the same way as the
        // number prefix.
        getText().insert(paragraph()[0], "\u2610 ");
    }

    public void insertLink(String href, String title) {
        int[] r = selection();
        // An empty title shows the href itself as the link text. title must not be null.
        String text = title.isEmpty() ? href : title;
        getText().replace(r[0], r[1], text);
        // The URL span covers exactly the text that replaced the selection, so toHtml writes that
        // text as a link.
        getText().setSpan(new URLSpan(href), r[0], r[0] + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        changed();
    }

    /** Inserts the image at the cursor; it stands in the HTML as img with src url. */
    public void insertImage(String url, String alt) {
        int[] r = selection();
        // The selection is replaced by a single U+FFFC character, which the image span draws over.
        getText().replace(r[0], r[1], "\uFFFC");
        getText().setSpan(new ImageSpan(placeholder(), url), r[0], r[0] + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        changed();
    }

    public void undo() {
        // Undo never goes below state 0, the one recorded by the constructor. Redo stops at the
        // newest state.
        if (current > 0) restore(--current);
    }

    public void redo() {
        if (current < history.size() - 1) restore(++current);
    }

    private void restore(int index) {
        restoring = true;
        // A fresh copy is shown so that later edits never change the stored snapshot. The cursor
        // is then moved to the end.
        setText(new SpannableStringBuilder(history.get(index)));
        setSelection(getText().length());
        restoring = false;
        // The listener is told here because changed() skipped this setText while restoring was
        // set.
        if (listener != null) listener.onTextChange(getHtml());
    }

    /** Keeps the new state for undo and reports the HTML. */
    private void changed() {
        // Editing after an undo drops the redo states. With 5 states and current at 2, indexes 4
        // and 3 are removed and the new snapshot becomes index 3.
        if (restoring) return;
        while (history.size() > current + 1) history.remove(history.size() - 1);
        // A copy is stored, because getText() is the live Editable and later edits would change
        // it.
        history.add(new SpannableStringBuilder(getText()));
        current = history.size() - 1;
        if (listener != null) listener.onTextChange(getHtml());
    }

    /** Adds the span over the selection, or takes it off where the selection already has it. */
    private void toggle(Object span) {
        int[] r = selection();
        boolean had = false;
        for (Object o : getText().getSpans(r[0], r[1], span.getClass())) {
            // getSpans returns every overlapping span of the same class, bold and italic alike. A
            // StyleSpan counts only when its style matches the one being toggled.
            if (!(o instanceof StyleSpan) || ((StyleSpan) o).getStyle() == ((StyleSpan) span).getStyle()) {
                int s = getText().getSpanStart(o), e = getText().getSpanEnd(o), f = getText().getSpanFlags(o);
                // With a real selection, spans that only touch its edges are left alone. With a
                // bare cursor nothing is skipped, so a style around the cursor is split at that
                // point.
                if (r[0] < r[1] && (e <= r[0] || s >= r[1])) continue;
                getText().removeSpan(o);
                // The span is cut out of the selection: the old object keeps the part before it,
                // and a copy with the old flags takes the part after. For bold over 0 to 10 and a
                // selection from 3 to 6, bold remains on 0 to 3 and on 6 to 10.
                if (s < r[0]) getText().setSpan(o, s, r[0], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (e > r[1]) getText().setSpan(copy(o), r[1], e, f);
                had = true;
            }
        }
        // Nothing matched, so the style is added. With a cursor this is an empty span whose
        // inclusive end takes in whatever is typed next.
        if (!had) getText().setSpan(span, r[0], r[1], flags(r));
        changed();
    }

    private static Object copy(Object span) {
        // Setting the same span object again would move it rather than add a second span, so the
        // right-hand piece needs a new one. toggle only passes these four kinds, so the
        // fall-through is always strike-through.
        if (span instanceof StyleSpan) return new StyleSpan(((StyleSpan) span).getStyle());
        if (span instanceof TypefaceSpan) return new TypefaceSpan(((TypefaceSpan) span).getFamily());
        if (span instanceof UnderlineSpan) return new UnderlineSpan();
        return new StrikethroughSpan();
    }

    private int[] selection() {
        // The ends are ordered because a selection can be made backwards. A missing selection
        // reports -1, which is clamped to 0.
        return new int[]{Math.max(0, Math.min(getSelectionStart(), getSelectionEnd())), Math.max(0, Math.max(getSelectionStart(), getSelectionEnd()))};
    }

    /** An empty selection marks the cursor, so that what is typed there takes the style. */
    private static int flags(int[] r) {
        return r[0] == r[1] ? Spanned.SPAN_EXCLUSIVE_INCLUSIVE : Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
    }

    /** Start and end of the paragraph the cursor is in. */
    private int[] paragraph() {
        String text = getText().toString();
        int at = selection()[0];
        // For the text ab\ncd with the cursor at 4, the last newline before 4 is at 2, so start is
        // 3. There is no newline after it, so end is 5. At position 0 the search starts from -1,
        // finds nothing, and start is 0.
        int start = text.lastIndexOf('\n', at - 1) + 1;
        int end = text.indexOf('\n', at);
        return new int[]{start, end < 0 ? text.length() : end};
    }

    private Drawable placeholder() {
        Drawable d = new ColorDrawable(0xFFDDDDDD);
        // A grey square four times the text size, for example 64 px for 16 px text. An ImageSpan
        // draws within its drawable's bounds, so the bounds must be set.
        int size = (int) (getTextSize() * 4);
        d.setBounds(0, 0, size, size);
        return d;
    }
}
