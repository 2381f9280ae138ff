/*
 * Holds one XML element as a tree node with a name, an ordered list of attribute pairs, child
 * elements and an optional text, and writes the whole subtree back out as XML through toString.
 * Parsed stanzas are built by adding attributes and children as they are read, and outgoing
 * stanzas are built the same way through the chaining setters.
 */
package unnamed;

import java.util.Vector;

// one XML element of the stream; xmlns is an attribute like any other
public final class XmlElement {

    public String name;
    // names and values in turn
    private final Vector attributes = new Vector();
    private final Vector children = new Vector();
    private String text;

    public XmlElement(String name) {
        this.name = name;
    }

    public final String getAttribute(String key) {
        for (int i = 0; i < this.attributes.size(); i += 2) {
            if (key.equals(this.attributes.elementAt(i))) {
                return (String) this.attributes.elementAt(i + 1);
            }
        }
        return null;
    }

    /**
     * Replaces the value of an existing key in place, keeping its position, or else appends the
     * pair; it returns this so calls chain, while addChild returns the child instead.
     */
    public final XmlElement setAttribute(String key, String value) {
        for (int i = 0; i < this.attributes.size(); i += 2) {
            if (key.equals(this.attributes.elementAt(i))) {
                this.attributes.setElementAt(value, i + 1);
                return this;
            }
        }
        this.attributes.addElement(key);
        this.attributes.addElement(value);
        return this;
    }

    public final int getChildCount() {
        return this.children.size();
    }

    public final XmlElement getChild(int index) {
        return (XmlElement) this.children.elementAt(index);
    }

    public final XmlElement getChildElement(String name) {
        for (int i = 0; i < this.children.size(); i++) {
            XmlElement child = (XmlElement) this.children.elementAt(i);
            if (name.equals(child.name)) {
                return child;
            }
        }
        return null;
    }

    public final XmlElement addChild(XmlElement child) {
        this.children.addElement(child);
        return child;
    }

    public final String getText() {
        return this.text;
    }

    public final XmlElement setText(String text) {
        this.text = text;
        return this;
    }

    public final String toString() {
        StringBuffer out = new StringBuffer();
        out.append('<').append(this.name);
        for (int i = 0; i < this.attributes.size(); i += 2) {
            out.append(' ').append(this.attributes.elementAt(i)).append("=\"");
            out.append(TextUtil.encode((String) this.attributes.elementAt(i + 1))).append('"');
        }
        // An element with no children and empty text comes out self-closing, as in <bind/>;
        // otherwise the text is written before every child, so text that lay between children is
        // not kept in place.
        if (TextUtil.isEmpty(this.text) && this.children.isEmpty()) {
            return out.append("/>").toString();
        }
        out.append('>');
        if (null != this.text) {
            out.append(TextUtil.encode(this.text));
        }
        for (int i = 0; i < this.children.size(); i++) {
            out.append(this.children.elementAt(i));
        }
        return out.append("</").append(this.name).append(">").toString();
    }
}
