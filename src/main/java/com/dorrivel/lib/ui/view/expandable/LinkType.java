package com.dorrivel.lib.ui.view.expandable;

/**
 * Kinds of link a LinkItem can carry: link, mention or self.
 */
public enum LinkType {
    LINK_TYPE,
    MENTION_TYPE,
    SELF
}
