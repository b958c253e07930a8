/*
 * Flattens an XML reply into JSON text with the Android pull parser. A single pass over the parser
 * events tracks the current element name and nesting depth. Text found at depth 2 is written under
 * that element's name.
 */
package com.dorrivel.lib.util;

import android.util.Xml;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

public class XmlUtils {

    /**
     * A flat XML reply such as {@code <xml><a>1</a><b>2</b></xml>} as the JSON text
     * {@code {"a":"1","b":"2"}}.
     */
    public static String xmlToJson(String xml) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        JSONObject json = new JSONObject();
        int depth = 0;
        String name = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                depth++;
                name = parser.getName();
            } else if (event == XmlPullParser.TEXT && depth == 2 && name != null) {
                json.put(name, parser.getText());
            } else if (event == XmlPullParser.END_TAG) {
                depth--;
                // Clearing the name on every end tag means that text following a closed nested
                // element, as in <a><b/>x</a>, is not stored under a stale name.
                name = null;
            }
        }
        return json.toString();
    }
}
