package com.dorrivel.tribes_module.ui.view.editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Rich text editor: an editable HTML page in a WebView, formatted with the page's editing
 * commands. Each change of the content is reported as HTML to the OnTextChangeListener.
 */
public class RichEditor extends WebView {
    private static final String CALLBACK = "re-callback://";
    private static final String PAGE = "<!DOCTYPE html><html><head>"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
            + "<style>#editor{outline:0;min-height:40px}#editor:empty:before{content:attr(placeholder);color:#999}"
            + "img{max-width:100%}</style></head><body>"
            + "<div id=\"editor\" contenteditable=\"true\"></div><script>"
            + "var RE={e:document.getElementById('editor'),"
            + "cmd:function(c,v){RE.e.focus();document.execCommand(c,false,v);RE.changed();},"
            + "html:function(h){RE.cmd('insertHTML',h);},"
            + "changed:function(){window.location.href='" + CALLBACK + "'+encodeURIComponent(RE.e.innerHTML);}};"
            + "RE.e.addEventListener('input',RE.changed);</script></body></html>";

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    private OnTextChangeListener onTextChangeListener;
    private boolean ready;
    private final List<String> pending = new ArrayList<>();

    public RichEditor(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                ready = true;
                for (String script : pending) {
                    evaluateJavascript(script, null);
                }
                pending.clear();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith(CALLBACK)) {
                    if (onTextChangeListener != null) {
                        onTextChangeListener.onTextChange(Uri.decode(url.substring(CALLBACK.length())));
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        loadDataWithBaseURL("file:///android_asset/", PAGE, "text/html", "UTF-8", null);
    }

    private void exec(String script) {
        if (ready) {
            evaluateJavascript(script, null);
        } else {
            pending.add(script);
        }
    }

    private static String quote(String text) {
        return "'" + (text == null ? "" : text.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n")) + "'";
    }

    private void command(String name, String value) {
        exec("RE.cmd(" + quote(name) + "," + quote(value) + ");");
    }

    private void style(String property, String value) {
        exec("RE.e.style." + property + "=" + quote(value) + ";");
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        onTextChangeListener = listener;
    }

    public void setHtml(String html) {
        exec("RE.e.innerHTML=" + quote(html) + ";");
    }

    public void setPlaceholder(String placeholder) {
        exec("RE.e.setAttribute('placeholder'," + quote(placeholder) + ");");
    }

    public void setEditorFontColor(int color) {
        style("color", String.format(Locale.ROOT, "#%06X", color & 0xFFFFFF));
    }

    public void setEditorFontSize(int px) {
        style("fontSize", px + "px");
    }

    public void setEditorHeight(int px) {
        style("minHeight", px + "px");
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        style("padding", top + "px " + right + "px " + bottom + "px " + left + "px");
    }

    public void setTextColor(int color) {
        command("foreColor", String.format(Locale.ROOT, "#%06X", color & 0xFFFFFF));
    }

    public void setHeading(int heading) {
        command("formatBlock", "<h" + heading + ">");
    }

    public void setParagraph() {
        command("formatBlock", "<p>");
    }

    public void toggleQuote() {
        command("formatBlock", "<blockquote>");
    }

    public void toggleCode() {
        command("formatBlock", "<pre>");
    }

    public void toggleBold() {
        command("bold", null);
    }

    public void toggleItalic() {
        command("italic", null);
    }

    public void toggleUnderline() {
        command("underline", null);
    }

    public void toggleStrikeThrough() {
        command("strikeThrough", null);
    }

    public void insertBulletList() {
        command("insertUnorderedList", null);
    }

    public void insertNumberList() {
        command("insertOrderedList", null);
    }

    public void insertCheckList() {
        exec("RE.html('<input type=\"checkbox\">&nbsp;');");
    }

    public void insertImage(String url, String alt) {
        exec("RE.html('<img src=\"'+" + quote(url) + "+'\" alt=\"'+" + quote(alt) + "+'\">');");
    }

    public void insertLink(String href, String title) {
        exec("RE.html('<a href=\"'+" + quote(href) + "+'\">'+" + quote(title) + "+'</a>');");
    }

    public void undo() {
        command("undo", null);
    }

    public void redo() {
        command("redo", null);
    }
}
