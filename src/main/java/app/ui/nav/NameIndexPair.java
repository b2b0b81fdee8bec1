/*
 * Serializable holder pairing a name with an int index, both mutable public fields.
 */
package app.ui.nav;

import java.io.Serializable;

public final class NameIndexPair implements Serializable {
    public String name;
    public int index;

    public NameIndexPair(String name, int index) {
        this.name = name;
        this.index = index;
    }
}
