package com.daltenex.ltxmllib7;

import com.daltenex.ltxmllib7.dom.XmlElement;

/**
 * What elementFromXml hands back: the cursor after the elements it consumed, and whether it found
 * its element.
 *
 */
public class XmlReturn {
    public final XmlElement Next;
    public final boolean FoundIt;

    public XmlReturn(XmlElement next, boolean foundIt) {
        this.Next = next;
        this.FoundIt = foundIt;
    }
}
