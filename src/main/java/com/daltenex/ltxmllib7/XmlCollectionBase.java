package com.daltenex.ltxmllib7;

import com.daltenex.ltxmllib7.exceptions.LtValidationException;

import java.util.ArrayList;
import java.util.List;

/**
 * A collection element's items, with the class that reading creates them from and the count
 * the schema allows (minOccurs..maxOccurs).
 *
 */
public class XmlCollectionBase<T extends XmlObjectBase> extends XmlObjectBase {
    private final List<T> _items = new ArrayList<>();
    private final Class<T> _itemClass;
    private final int _minOccurs;
    private final int _maxOccurs;

    public XmlCollectionBase(Class<T> itemClass, int minOccurs, int maxOccurs) {
        this._itemClass = itemClass;
        this._minOccurs = minOccurs;
        this._maxOccurs = maxOccurs;
    }

    public Class<T> getItemClass() {
        return _itemClass;
    }

    public void add(T item) {
        _items.add(item);
    }

    public T get(int index) {
        return _items.get(index);
    }

    public int size() {
        return _items.size();
    }

    /**
     * Throws when the number of items is outside minOccurs..maxOccurs.
     */
    public void validateCount(XmlSerializationContext context) throws LtValidationException {
        if (_items.size() < _minOccurs || _items.size() > _maxOccurs) {
            throw new LtValidationException("The collection of [" + _itemClass.getSimpleName() + "] holds "
                    + _items.size() + " items, it must hold " + _minOccurs + " to " + _maxOccurs);
        }
    }

    /**
     * A collection has no element of its own: its items are written and read in its place.
     */
    @Override
    public String getElementName() {
        return null;
    }

    @Override
    public String getTargetNamespace() {
        return "";
    }

    @Override
    public XmlElementType getElementType() {
        return XmlElementType.PseudoElement;
    }
}
