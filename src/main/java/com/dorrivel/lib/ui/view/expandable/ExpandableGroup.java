/*
 * Holds a titled group of link items that mark ranges of text, each with a LinkType. Each LinkItem
 * records a start and end offset plus either a single value or a text and url pair, depending on
 * the constructor used. Callers read the group's title and item list to build the display.
 */
package com.dorrivel.lib.ui.view.expandable;

import java.util.List;

public class ExpandableGroup {

    private String title;
    private List<LinkItem> items;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<LinkItem> getItems() {
        return items;
    }

    public void setItems(List<LinkItem> items) {
        this.items = items;
    }

    /**
     * One marked range of text. The start and end offsets are stored as given and never checked
     * against each other or against any text length.
     */
    public static class LinkItem {
        private String text;
        private int start;
        private int end;
        private String value;
        private String url;
        private LinkType type;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public LinkType getType() {
            return type;
        }

        public void setType(LinkType type) {
            this.type = type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Stores value and leaves text and url null, so a reader must look at value rather than
         * text for items built this way.
         */
        public LinkItem(int start, int end, String value, LinkType type) {
            this.start = start;
            this.end = end;
            this.value = value;
            this.type = type;
        }


        /**
         * Stores a display text and a url and leaves value null, the reverse of the four-argument
         * constructor.
         */
        public LinkItem(int start, int end, String text, String url, LinkType type) {
            this.start = start;
            this.end = end;
            this.text = text;
            this.url = url;
            this.type = type;
        }

        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public int getEnd() {
            return end;
        }

        public void setEnd(int end) {
            this.end = end;
        }
    }


}
