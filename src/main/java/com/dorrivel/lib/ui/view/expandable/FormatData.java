/*
 * Carries text content together with a list of PositionData spans. Each span records start and end
 * offsets, a LinkType, and either a display text or a url with its link text, depending on which
 * constructor built it. All fields are plain mutable values. positions stays null until
 * setPositions is called.
 */
package com.dorrivel.lib.ui.view.expandable;

import java.util.List;

public class FormatData {
    private String content;
    private List<PositionData> positions;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<PositionData> getPositions() {
        return positions;
    }

    public void setPositions(List<PositionData> positions) {
        this.positions = positions;
    }

    public static class PositionData{
        /**
         * start and end are stored as given; nothing here checks that start is not after end, or
         * that either fits inside the content.
         */
        private int start;
        private int end;
        private String text;
        private String url;
        private String linkText;
        private LinkType linkType;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getLinkText() {
            return linkText;
        }

        public void setLinkText(String linkText) {
            this.linkText = linkText;
        }

        public LinkType getLinkType() {
            return linkType;
        }

        public void setLinkType(LinkType linkType) {
            this.linkType = linkType;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        /**
         * Leaves url and linkText null, for spans that carry only text.
         */
        public PositionData(int start, int end, String text, LinkType linkType) {
            this.start = start;
            this.end = end;
            this.text = text;
            this.linkType = linkType;
        }

        /**
         * Leaves text null, so getText returns null for spans built this way.
         */
        public PositionData(int start, int end, String url, String linkText, LinkType linkType) {
            this.start = start;
            this.end = end;
            this.url = url;
            this.linkText = linkText;
            this.linkType = linkType;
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
