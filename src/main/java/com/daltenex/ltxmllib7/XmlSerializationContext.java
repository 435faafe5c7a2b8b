package com.daltenex.ltxmllib7;

/**
 * Options for writing and reading XML. Both are off in a new context.
 *
 */
public class XmlSerializationContext {
    private boolean _noOptionalAttributeDefaultOutput = false;
    private boolean _ignoreInvalidCollectionCounts = false;

    /**
     * When true, an optional attribute whose value equals its default is left out.
     */
    public boolean getNoOptionalAttributeDefaultOutput() {
        return _noOptionalAttributeDefaultOutput;
    }

    public void setNoOptionalAttributeDefaultOutput(boolean value) {
        _noOptionalAttributeDefaultOutput = value;
    }

    /**
     * When true, collection counts are not checked against minOccurs/maxOccurs.
     */
    public boolean getIgnoreInvalidCollectionCounts() {
        return _ignoreInvalidCollectionCounts;
    }

    public void setIgnoreInvalidCollectionCounts(boolean value) {
        _ignoreInvalidCollectionCounts = value;
    }
}
